package app.search2

/** How a game search started: the hint as default keyword, typed or submitted, or a history chip. */
enum class SearchType { DEFAULT, ACTIVE, HISTORY }
