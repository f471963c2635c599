/*
 * Abstract class with no body that joins ApplicationComponent's RecognizeApp injection with Hilt's
 * activity-retained component builder entry point and GeneratedComponent.
 */
package app.core.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
