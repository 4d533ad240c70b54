package jobpreferencedata

import app.api2.ApiManager

/** The work-preference repository as the onboarding screens get it from Koin. */
interface IBelriNexRepository {
    /** The API client the repository reads and writes through. */
    val dataSource: ApiManager
}
