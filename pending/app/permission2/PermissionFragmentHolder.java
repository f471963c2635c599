/*
 * Finds the PermissionFragment2 tagged "PermissionFragmentNew" in the given manager, or creates
 * and adds one under that tag, and keeps it in `fragment` for the permission click listeners.
 */
package app.permission2;

import androidx.fragment.app.FragmentManager;

import BPGEYkUxWBZ4.U6OZf97_.yto4xR4cUoA.yto4xR4cUoA;
import app.permission2.fragment.PermissionFragment2;

public class PermissionFragmentHolder {
    public PermissionFragment2 fragment;
    public PermissionFragmentHolder(FragmentManager fragmentManager) {
        boolean isNewInstance = false;// 默认是不是新的，如果是在里面赋值为 true
        // 如果获取不到，就新创建一个 Fragment
        PermissionFragment2 mPermissionFragment = (PermissionFragment2)fragmentManager.H$YYNYHu("PermissionFragmentNew");
        // Lookup and add share the tag, so once the add takes effect a later holder on this
        // manager reuses this fragment instead of adding a second one.
        if (isNewInstance = mPermissionFragment == null) {
            mPermissionFragment = new PermissionFragment2();
            yto4xR4cUoA transaction = new yto4xR4cUoA(fragmentManager);
            transaction.Afw_amg(0, mPermissionFragment, "PermissionFragmentNew", 1);
            mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.Afw_amg.DVJYFsBr();
            fragmentManager.QmJoZBmj();
        }
        fragment = mPermissionFragment;
    }
}
