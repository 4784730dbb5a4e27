/*
 * Tests layout and composition helpers with numbers worked by hand: rectangle arithmetic, popup
 * placement, measuring a hosted Android view, floating action button defaults, and equality of
 * modifier elements. Many values are packed into longs: two ints as high and low 32 bits through
 * pack, and measurement constraints as four 16-bit fields through constraints. Colors are longs
 * whose top 32 bits hold the ARGB value.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutPiecesTest {

    /**
     * Puts high in the upper 32 bits and low in the lower ones; masking low keeps a negative value
     * from filling the upper half with ones.
     */
    private static long pack(int high, int low) {
        return (long) high << 32 | low & 0xffffffffL;
    }

    @Test
    public void mutableRectIntersectsTranslatesAndPrints() {
        MutableRect r = new MutableRect(0, 0, 10, 10);
        // Intersecting 0..10 with 5..20 on both axes leaves [5 5 10 10]; translating by (1, -2)
        // then gives [6 3 11 8].
        r.intersect(5, 5, 20, 20);
        assertFalse(r.isEmpty());
        r.translate(pack(Float.floatToIntBits(1f), Float.floatToIntBits(-2f)));
        assertEquals("[6.0 3.0 11.0 8.0]", r.toString());
        // verticalSum adds top and bottom, 3 + 8 = 11; horizontalSum adds left and right, 6 + 11 =
        // 17.
        assertEquals(11f, r.verticalSum(), 0f);
        assertEquals(17f, r.horizontalSum(), 0f);
        // The new left edge 11 equals the current right edge 11, so the width collapses to zero
        // and the rectangle counts as empty.
        r.intersect(11, 0, 30, 5);
        assertTrue(r.isEmpty());
        MutableRect zero = new MutableRect();
        zero.right = 1.25f;
        // The default-constructed rectangle prints with one decimal, so 1.25 shows as 1.3, while a
        // copy made from it prints the bracket form with the exact 1.25.
        assertEquals("MutableRect(0.0, 0.0, 1.3, 0.0)", zero.toString());
        assertEquals("[0.0 0.0 1.25 0.0]", new MutableRect(zero).toString());
    }

    @Test
    public void centeredOffsetPlacesAboveElseBelowWithinBounds() {
        // Gap 4 and a window of 500 by 800; the content is 30 by 50.
        CenteredOffset popup = new CenteredOffset(4, pack(500, 800));
        long content = pack(30, 50);
        // The anchor's center (100 + 150) / 2 = 125 minus half the width, 15, gives x 110; there
        // is room above, so y is 200 - 50 - 4 = 146.
        assertEquals(pack(110, 146), popup.computePosition(0, content, new IntBounds(100, 200, 150, 240), LayoutDirectionKind.Ltr));
        // A centered x of 475 would run past 500, so x is clamped to 500 - 30 = 470; above would
        // be 20 - 54, below zero, so the popup goes below at 60 + 4 = 64.
        assertEquals(pack(470, 64), popup.computePosition(0, content, new IntBounds(480, 20, 500, 60), LayoutDirectionKind.Ltr));
        // A centered x of -10 is clamped to 0; neither above (40 - 54) nor below (794 + 50 past
        // 800) fits, so y ends at 800 - 50 = 750.
        assertEquals(pack(0, 750), popup.computePosition(0, content, new IntBounds(0, 40, 10, 790), LayoutDirectionKind.Ltr));
    }

    private static long constraints(int minW, int maxW, int minH, int maxH) {
        // Packs min width, max width, min height and max height into four 16-bit fields, lowest
        // first.
        return minW | (long) maxW << 16 | (long) minH << 32 | (long) maxH << 48;
    }

    @Test
    public void viewMeasurePolicyMeasuresHostedView() {
        HostView host = new HostView(RuntimeEnvironment.getApplication());
        host.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40));
        ViewMeasurePolicy policy = new ViewMeasurePolicy(host, null);
        MeasureScope scope = new MeasureScope() {};
        // With no children the view measures to the minimums, 10 by 20.
        MeasureResult result = policy.measure(scope, null, constraints(10, 100, 20, 200));
        assertEquals(10, result.width);
        assertEquals(20, result.height);

        View child = new View(RuntimeEnvironment.getApplication());
        host.addView(child);
        result = policy.measure(scope, null, constraints(10, 100, 20, 200));
        assertEquals(100, result.width); // WRAP_CONTENT: at most the maximum
        assertEquals(40, result.height); // fixed size within the bounds
        // After measuring, the child's minimum width is the constraint's minimum, 10.
        assertEquals(10, child.getMinimumWidth());
        // An infinite maximum leaves WRAP_CONTENT unspecified: the child's minimum.
        assertEquals(10, policy.measure(scope, null, constraints(0, 0xFFFF, 0, 0xFFFF)).width);

        // With the child's minimum width now 10, both intrinsic widths are 10 for a height of 300,
        // and both intrinsic heights are 20 for a width of 70.
        assertEquals(10, policy.minIntrinsicWidth(scope, null, 300));
        assertEquals(10, policy.maxIntrinsicWidth(scope, null, 300));
        assertEquals(20, policy.minIntrinsicHeight(scope, null, 70));
        assertEquals(20, policy.maxIntrinsicHeight(scope, null, 70));
    }

    /**
     * Serves FabDefaults a theme: consume returns the ThemeRef for ThemeKeys.theme and null for
     * any other key.
     */
    static final class ThemeComposer implements Composer, CompositionLocalReader {
        ThemeRef theme;

        @Override
        public Object consume(ThemeKey key) {
            return key == ThemeKeys.theme ? theme : null;
        }
    }

    @Test
    public void fabDefaultsColorsAndSizes() {
        assertEquals(12f, FabDefaults.DefaultPadding.start, 0f);
        assertEquals(24f, FabDefaults.ExtendedPadding.end, 0f);
        assertEquals(56f, FabDefaults.extendedFabHeight, 0f);

        // A theme of 26 color tokens; only indexes 25 and 18 are set, and the assertions show they
        // feed the content and disabled content colors.
        long[] tokens = new long[26];
        tokens[25] = 0xFF112233L << 32;
        tokens[18] = 0xFF445566L << 32;
        CompositionScope theme = new CompositionScope(tokens);
        ThemeComposer composer = new ThemeComposer();
        composer.theme = new ThemeRef(theme);
        FabColors colors = FabDefaults.fabColorsIn(composer);
        assertEquals(Color.TRANSPARENT, colors.containerColor);
        assertEquals(0xFF112233L << 32, colors.contentColor);
        // Disabled content is the token 18 color with its alpha lowered from 0xFF to 0x61 and its
        // RGB kept.
        assertEquals(0x61445566L << 32, colors.disabledContentColor);
        // The computed colors are cached on the theme scope, so the same object comes back.
        assertSame(colors, FabDefaults.cachedFabColors(theme));

        // Of the four given colors only content (2) and disabled content (4) are kept; container
        // and ripple come out transparent.
        FabColors custom = FabDefaults.fabColorsWith(1L << 32, 2L << 32, 3L << 32, 4L << 32, composer, 5);
        assertEquals(Color.TRANSPARENT, custom.containerColor);
        assertEquals(2L << 32, custom.contentColor);
        assertEquals(Color.TRANSPARENT, custom.rippleColor);
        assertEquals(4L << 32, custom.disabledContentColor);

        assertEquals(40f, FabDefaults.defaultSize(), 0f);
        // The flag shrinks the default size from 40 to 36; resetting it in finally keeps the
        // shared state from leaking into other tests.
        CompactSizeFlag.state.setValue(true);
        try {
            assertEquals(36f, FabDefaults.defaultSize(), 0f);
        } finally {
            CompactSizeFlag.state.setValue(false);
        }
    }

    @Test
    public void transitionFocusAndSemanticsElements() {
        TransitionOwner owner = new TransitionOwner();
        TransitionGuard guard = new TransitionGuard(owner);
        // The guard holds only when both states are PostExit and the owner's transition is not
        // running.
        assertEquals(true, guard.invoke(TransitionState.PostExit, TransitionState.PostExit));
        assertEquals(false, guard.invoke(TransitionState.Visible, TransitionState.PostExit));
        owner.transition.isRunning = true;
        assertEquals(false, guard.invoke(TransitionState.PostExit, TransitionState.PostExit));

        FocusPropertiesHolder a = new FocusPropertiesHolder(p -> Unit.INSTANCE);
        FocusPropertiesHolder b = new FocusPropertiesHolder(p -> Unit.INSTANCE);
        FocusPropertiesNode element = new FocusPropertiesNode(a);
        // createNode takes the element's scope; updateNode replaces it on the same node with the
        // new element's scope.
        FocusPropertiesState node = (FocusPropertiesState) element.createNode();
        assertSame(a, node.propertiesScope);
        new FocusPropertiesNode(b).updateNode(node);
        assertSame(b, node.propertiesScope);
        // Elements compare by their scope, and the hash is the hash of the scope's block.
        assertEquals(element, new FocusPropertiesNode(a));
        assertNotEquals(element, new FocusPropertiesNode(b));
        assertFalse(element.equals(null));
        assertEquals(a.block.hashCode(), element.hashCode());

        SemanticsConfiguration config = new SemanticsConfiguration();
        // Modifiers built from the same configuration object are equal; built from a different
        // configuration instance they differ.
        assertEquals(new SemanticsConfigModifier(config), new SemanticsConfigModifier(config));
        assertNotEquals(new SemanticsConfigModifier(config), new SemanticsConfigModifier(new SemanticsConfiguration()));
    }
}
