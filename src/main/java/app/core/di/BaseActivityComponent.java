/*
 * Abstract class with no body that joins five activity callback interfaces and SonActivityInjector
 * with Hilt's ActivityComponent, its view-model factory entry point and GeneratedComponent. One
 * subclass must then implement every method those interfaces declare.
 */
package app.core.di;

import app.main.core.di.activity.SonActivityInjector;
import app.media.album.CameraHomeCallback;
import app.media.album.FatherActivityCallback;
import app.media.album.InOutAnimationCallback;
import app.media.album.MotherActivityCallback;
import app.media.album.StarterActivityCallback;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivityComponent implements StarterActivityCallback, CameraHomeCallback, FatherActivityCallback, InOutAnimationCallback, MotherActivityCallback, SonActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
