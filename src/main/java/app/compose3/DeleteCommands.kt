package app.compose3

/** The delete-next-character key command, or the selection. */
class DefaultBuffer

/** The delete-previous-word key command, or the selection. */
class SlotsViewFactoryImpl

/** The delete-from-line-start key command, or the selection. */
class WordBuffer
