/*
 * adsSdkName reaches the platform request, as AdServicesTest checks.
 */
package topics

class GetTopicsParams(val adsSdkName: String)
