package coroutines.context

/** A unique marker value, shown by its name. */
internal class Symbol(private val name: String) {
    override fun toString(): String = "<$name>"
}
