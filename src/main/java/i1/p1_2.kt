package i1

/**
 * Short name of a Compose runtime type that only app.dispatch.MultiActionFunction's kind 2 names:
 * the key it compares a v1_2's b with. The real class is not identified; no member is called.
 */
interface p1_2
