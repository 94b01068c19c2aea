// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper, which Maven Central
// does not serve: only what this app calls.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps a module's data-binding layouts to their bindings; a module's mapper names the mappers of
 * the modules it depends on.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
