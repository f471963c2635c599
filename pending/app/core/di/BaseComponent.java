package app.core.di;

import DGi2qf76.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.sR$38Ll;

/**
 * This class combines ApplicationComponent with two further interfaces and adds no members of its
 * own.
 */
public abstract class BaseComponent implements ApplicationComponent, sR$38Ll.n7qSfU3p2CC, yto4xR4cUoA {
}
