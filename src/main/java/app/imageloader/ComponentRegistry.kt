/*
 * Holds the loader's read-only lists of interceptors, mappers, fetchers and decoders, with each
 * mapper and fetcher paired with the input class it accepts. A Builder copies an existing registry
 * into mutable lists, appends new entries in call order, and build copies those lists into a new
 * registry, leaving the source unchanged.
 */
package app.imageloader

import app.decode.Decoder
import app.fetch.Fetcher
import app.intercept.Interceptor
import app.map.Mapper

class ComponentRegistry private constructor(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val fetchers: List<Pair<Fetcher<*>, Class<*>>>,
    val decoders: List<Decoder>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    class Builder(registry: ComponentRegistry) {
        internal val interceptors = registry.interceptors.toMutableList()
        internal val mappers = registry.mappers.toMutableList()
        internal val fetchers = registry.fetchers.toMutableList()
        internal val decoders = registry.decoders.toMutableList()

        // Class<T> ties the mapper to its input type at compile time; duplicate entries are kept,
        // in the order they were added.
        fun <T : Any> add(mapper: Mapper<T, *>, type: Class<T>): Builder {
            mappers += mapper to type
            return this
        }
        
        fun <T : Any> add(fetcher: Fetcher<T>, type: Class<T>): Builder {
            fetchers += fetcher to type
            return this
        }

        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toList(),
                mappers = mappers.toList(),
                fetchers = fetchers.toList(),
                decoders = decoders.toList()
            )
        }
    }
}
