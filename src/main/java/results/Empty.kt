package results

/** The value of a body that returns nothing. */
object Empty
