package unnamed

// Stand-in for the UI toolkit's parameterless lambdas: ParameterlessLambda wraps an action or
// reader; ObservedSourceReader, InterceptorReader and CurrentPageReader read the current value of
// their source (an ObservedSource, an InterceptorSource, a PagerState).

class ParameterlessLambda(private val block: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = block()
}

class ObservedSourceReader(id: Int, private val source: ObservedSource) : () -> Any? {
    override fun invoke(): Any? = source.value
}

class InterceptorReader(id: Int, private val source: InterceptorSource) : () -> Any? {
    override fun invoke(): Any? = source.value
}

class CurrentPageReader(private val owner: PagerState, id: Int) : () -> Any? {
    override fun invoke(): Any? = owner.value
}
