/*
 * Builds the area filter's tab data from the local area cache and publishes it to the host's view
 * model: a list of tab labels, and for each label a district list headed by an "all" entry.
 */
package app.jobfilter

class AreaListLoadEffect(
    private val host: CoachMarkContext
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val vm = host.viewModel
        val localCache = app.garvito.GarviToRepository()
        val cities = localCache.getKoreanCities()
            .filter { !it.cityName.isNullOrEmpty() }
            .sortedWith(app.garvito.AreaNameComparator())

        // A tab label is the first search keyword of the city's first attribute, falling back to
        // cityName; cities with a null or empty cityName were already dropped.
        val tabNames = cities.map { area ->
            area.attributes?.firstOrNull()?.detail?.searchKeywords?.firstOrNull() ?: area.cityName
        }.filterNotNull()

        // A city with no code still gets a tab label but no entry in this map. If two cities share
        // a label, toMap keeps the later one.
        val tabSubItems = cities.mapNotNull { area ->
            val code = area.code ?: return@mapNotNull null
            val name = area.attributes?.firstOrNull()?.detail?.searchKeywords?.firstOrNull() ?: area.cityName
                ?: return@mapNotNull null
            val districts = localCache.getCountiesByCode(code)
                .mapNotNull { it.countyName }
                .distinct()
                .sorted()
                .toMutableList()
            // For example, the label "서울" yields ["서울 전체", then the unique district names in
            // sorted order].
            districts.add(0, "$name 전체")
            name to districts
        }.toMap()

        vm.tabNames.setValue(tabNames)
        vm.tabSubItems.setValue(tabSubItems)
    }
}
