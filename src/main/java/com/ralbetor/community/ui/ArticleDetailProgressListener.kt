package com.ralbetor.community.ui

// Progress of the article detail request is ignored.
internal val progressListener : (Float) -> Unit = {

}
