/*
 * Search request and response case classes, serialized with json4s default formats.
 */
package org.talvania.backgroundknowledge

import org.json4s.DefaultFormats

case class SearchRequest(query: String)

case class SearchResponse(results: Seq[String])

object RequestResponseJsonFormats {
  val jsonFormats = DefaultFormats
}
