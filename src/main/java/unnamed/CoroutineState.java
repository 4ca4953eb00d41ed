package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a suspending call gives when it has to wait: the coroutine library's own. */
public final class CoroutineState {
    /**
     * Compare a result with this by identity to tell a suspension from a real value.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
