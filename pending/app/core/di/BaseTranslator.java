package app.core.di;

import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA;

/**
 * This abstract class has no body. It only joins the three interfaces listed for its subclasses.
 */
public abstract class BaseTranslator implements yto4xR4cUoA, DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.yto4xR4cUoA.yto4xR4cUoA_2, DGi2qf76.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA {
}
