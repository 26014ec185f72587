package de.ka.jamit.arch;

/**
 * Mapper of the arch module (de.ka.jamit.arch), which has no binding layouts of its own: it answers
 * like the empty mapper of the base adapters library.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
