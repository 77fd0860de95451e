/*
 * Binds an action to three arguments, so invoking it later builds the component.
 */
package app.ads

class PartialAction(
    val action: Function3<ComponentContext, ComponentConfig, FileCache, Component>,
    val arg1: ComponentContext,
    val arg2: ComponentConfig,
    val arg3: FileCache
) : Function0<Component> {
    override fun invoke(): Component {
        return action.invoke(arg1, arg2, arg3)
    }
}
