package app.params

/** A saved string value, as the saver branch of SwitchDefinitionI reads it. */
class ParamHolder(@JvmField val value: String)
