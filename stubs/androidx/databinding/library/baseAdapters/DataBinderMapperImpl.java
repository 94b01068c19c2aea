// Stand-in for androidx.databinding:databinding-adapters' mapper, which Maven Central does not
// serve: that library has no data-binding layouts of its own to map.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
