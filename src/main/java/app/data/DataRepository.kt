package app.data

/** The app's data repository that the Koin module keeps as a root-scope singleton; nothing calls members on it. */
class DataRepository
