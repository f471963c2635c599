package app.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * The application-wide bindings of the singleton component (app.di.AppComponent): HTTP clients,
 * Gson, the Room database with its DAOs and the repositories. Their bodies are the static
 * functions of [app.base.di.AppProviders], which the component calls.
 */
@Module
@InstallIn(ApplicationComponent::class)
class AppModule
