package unnamed

// Stand-in for the UI toolkit's parameterless lambdas: k73 wraps an action or reader; yk, vf
// and ck3 read their source's current value (yk: gr8.s, vf: br0.s, ck3: bt1.s).

class k73(private val block: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = block()
}

class yk(id: Int, private val source: gr8) : () -> Any? {
    override fun invoke(): Any? = source.s
}

class vf(id: Int, private val source: br0) : () -> Any? {
    override fun invoke(): Any? = source.s
}

class ck3(private val owner: bt1, id: Int) : () -> Any? {
    override fun invoke(): Any? = owner.s
}
