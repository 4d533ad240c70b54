package app.service

/** The app-wide service object that the Koin module keeps as a singleton; nothing calls members on it. */
class AppService
