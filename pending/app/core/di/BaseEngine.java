package app.core.di;

import app.core.di.module.fragment.LoginActivityInjector;
import app.core.di.module.fragment.MultipleImageOcrActivityInjector;
import app.core.di.module.fragment.ShareActivityInjector;
import app.core.di.module.fragment.TicketCropActivityInjector;
import app.core.di.module.activity.CameraHomeCallback;
import app.core.di.module.activity.InOutAnimationCallback;
import app.core.di.module.activity.receive.ReceiveActivityInjector;
import app.core.di.module.activity.StarterActivityCallback;
import app.core.di.module.activity.MotherActivityCallback;
import app.core.di.module.activity.TranslateMainCallback;
import app.core.di.module.activity.FatherActivityCallback;
import app.core.di.module.activity.SonActivityInjector;
import app.core.di.module.activity.scan.ScanQRCodeActivityInjector;
import app.core.di.module.activity.shortcut.ShortCutsActivityInjector;
import app.core.di.module.translate.home.ActivityInjector;

/**
 * This is the activity-side counterpart: abstract, with no body, and only joining the listed
 * callback and injector interfaces. A concrete subclass must implement all of them. Each interface
 * may appear only once. Removing one breaks any cast to it at run time, not at compile time.
 */
public abstract class BaseEngine implements CameraHomeCallback, FatherActivityCallback, InOutAnimationCallback, MotherActivityCallback, SonActivityInjector, StarterActivityCallback, TranslateMainCallback, ScanQRCodeActivityInjector, ReceiveActivityInjector, ShortCutsActivityInjector, LoginActivityInjector, MultipleImageOcrActivityInjector, TicketCropActivityInjector, ShareActivityInjector, ActivityInjector, DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.sR$38Ll.yto4xR4cUoA, DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr.yto4xR4cUoA, DGi2qf76.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA {
}
