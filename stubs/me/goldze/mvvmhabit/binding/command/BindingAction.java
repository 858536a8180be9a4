// Stand-in for me.goldze.mvvmhabit.binding.command.BindingAction (MVVMHabit, not served).
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
