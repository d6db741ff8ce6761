/*
 * Stand-in for the Mobile Ads SDK's request configuration; nothing of it is read.
 */
package adconfig;

public final class RequestSettings {
}
