/*
 * create ignores the class it is asked for and returns the instance it was given, through an
 * unchecked cast. The caller must therefore ask for that instance's own class, or the cast fails
 * at the caller's assignment.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands a view model built by the screen (with the arguments its constructor needs) to a
 * ViewModelProvider, which keeps it for the screen's scope.
 */
public final class ViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {
    private final VM viewModel;

    public ViewModelFactory(VM viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) viewModel;
    }
}
