/*
 * Element that creates a FocusPropertiesState holding its scope and, on update, writes the current
 * scope into the existing state instead of creating a new one.
 */
package unnamed

internal class FocusPropertiesNode(
    val scope: FocusPropertiesHolder
) : UiElement() {

    override fun createNode(): UiNode {
        return FocusPropertiesState().apply { this.propertiesScope = this@FocusPropertiesNode.scope }
    }

    override fun updateNode(dd: UiNode) {
        (dd as FocusPropertiesState).propertiesScope = this@FocusPropertiesNode.scope
    }

    /**
     * Hashes only scope.block while equals compares whole scopes, so scopes that compare equal
     * must also have equal blocks.
     */
    override fun hashCode(): Int = scope.block.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherElement = (other as? FocusPropertiesNode) ?: return false
        return scope == otherElement.scope
    }

    override fun toString(): String = "FocusPropertiesElement(scope=$scope)"
}
