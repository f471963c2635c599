package app.trans.core.ui.support.common.download;

/** Made by every screen of the module as it is created; it holds no state. */
public class ActivityInitializer {
}
