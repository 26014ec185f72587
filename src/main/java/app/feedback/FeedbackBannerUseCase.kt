package app.feedback

/**
 * The feedback banner's use case that the main screen is given; the main screen calls none of its
 * members yet.
 */
class FeedbackBannerUseCase
