package i1

/**
 * Short name of a Compose runtime holder that only app.dispatch.MultiActionFunction's kind 2 names:
 * b is the p1_2 it belongs to (the real class is not identified).
 */
class v1_2(@JvmField val b: p1_2?)
