package com.dranenor.mobile4.screens.main.internet.viewlayer.event

// Answers created here carry the fixed survey id -2.
fun createAnswer(answer: Int) = SurveyAnswer(-2, answer)
