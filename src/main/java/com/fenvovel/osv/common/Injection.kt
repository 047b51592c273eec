/*
 * Creates the app's databases, data sources, network clients and use cases on request, passing the
 * objects it makes into each other. Every method that takes a Context records its application
 * context in appContext. The interceptor of Jarvis clients uses that context to read the signed-in
 * user's token on each request, so signed calls carry no Authorization header until one such
 * method has run. Each API method builds a fresh OkHttp client and Retrofit instance whose base
 * URL comes from Environment at that moment.
 */
package com.fenvovel.osv.common

import android.content.Context
import com.fenvovel.osv.data.score.database.dao.ScoreDao
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.application.Environment
import com.fenvovel.osv.data.database.KVDatabase
import com.fenvovel.osv.data.location.database.dao.LocationDao
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.database.dao.CoverageDao
import com.fenvovel.osv.data.segment.database.dao.SegmentDao
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSourceImpl
import com.fenvovel.osv.data.task.database.dao.TaskDao
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.jarvis.login.JarvisLoginRepository
import com.fenvovel.osv.jarvis.login.network.JarvisLoginApi
import com.fenvovel.osv.network.KVApi
import com.fenvovel.osv.network.TasksApi
import com.fenvovel.osv.network.endpoint.FactoryServerEndpointUrl
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.report.network.GapJustificationApi
import com.fenvovel.osv.report.network.GapJustificationApiDeprecated
import com.fenvovel.osv.report.usecase.GapJustificationUseCase
import com.fenvovel.osv.report.usecase.GapJustificationUseCaseDeprecated
import com.fenvovel.osv.report.usecase.GapJustificationUseCaseImpl
import com.fenvovel.osv.report.usecase.GapJustificationUseCaseImplDeprecated
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.tasks.utils.CurrencyUtil
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Provides the app's dependencies. The REST services are reached at the base URL of the current
 * server ([Environment]); the partner (Jarvis) calls carry the signed-in user's access token.
 */
object Injection {

    /**
     * One 30-second limit is applied separately to connecting, reading and writing, so a slow call
     * can fail on any of the three.
     */
    private const val TIMEOUT_SECONDS = 30L

    private const val HEADER_AUTHORIZATION = "Authorization"

    /**
     * Volatile because provide methods can set it on any thread while the interceptor reads it on
     * the thread running a network call.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Stores and returns the application context whatever context is passed, so an activity or
     * fragment context is never kept here.
     */
    private fun remember(context: Context): Context {
        return context.applicationContext.also { appContext = it }
    }

    /**
     * A new wrapper each call, but every one reads and writes the same preference file.
     */
    @JvmStatic
    fun provideApplicationPreferences(context: Context): ApplicationPreferences = ApplicationPreferences(remember(context))

    @JvmStatic
    fun provideKVDatabase(context: Context): KVDatabase = KVDatabase.getInstance(remember(context))

    @JvmStatic
    fun provideUserRepository(context: Context): UserRepository = UserRepository.getInstance(remember(context))

    @JvmStatic
    fun provideTaskLocalDataSource(taskDao: TaskDao): TaskLocalDataSource = TaskLocalDataSource.getInstance(taskDao)

    /**
     * Goes through provideKVDatabase, so this call also records the context.
     */
    @JvmStatic
    fun provideLocationLocalDataSource(context: Context): LocationLocalDataSource =
        LocationLocalDataSource.getInstance(provideKVDatabase(context).locationDao())

    @JvmStatic
    fun provideCoverageLocalDataSource(coverageDao: CoverageDao, segmentDao: SegmentDao): CoverageLocalDataSource =
        CoverageLocalDataSource.getInstance(coverageDao, segmentDao)

    @JvmStatic
    fun provideSegmentLocalDataSource(segmentDao: SegmentDao, locationDao: LocationDao): SegmentLocalDataSource =
        SegmentLocalDataSourceImpl.getInstance(segmentDao, locationDao)

    @JvmStatic
    fun provideCurrencyUtil(): CurrencyUtil = CurrencyUtil()

    @JvmStatic
    fun provideNetworkFactoryUrl(isPartner: Boolean): FactoryServerEndpointUrl = FactoryServerEndpointUrl(isPartner)

    /**
     * @param isJarvis true to sign the calls with the partner user's Jarvis access token
     */
    @JvmStatic
    fun provideOkHttpClient(isJarvis: Boolean, appPrefs: ApplicationPreferences): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // Only clients built with isJarvis get the interceptor; all others send requests
        // unchanged.
        if (isJarvis) {
            builder.addInterceptor { chain ->
                // The token is read for every call, so a call retried after a refresh carries the
                // new token.
                val token = appContext?.let { UserRepository.getInstance(it).getUserBlocking()?.jarvisDetails?.jarvisAccessToken }
                // With no token, for example when no user is signed in or the user has no Jarvis
                // details, the request goes out as it was, with no Authorization header.
                val request = if (token != null) {
                    // header() replaces any Authorization header the request already had; the
                    // value is the word Bearer, a space, then the token.
                    chain.request().newBuilder().header(HEADER_AUTHORIZATION, "Bearer $token").build()
                } else {
                    chain.request()
                }
                chain.proceed(request)
            }
        }
        return builder.build()
    }

    /**
     * The base URL is read when each Retrofit is built, so an API created before Environment.init
     * uses the server of ServerType.getType(null). Retrofit rejects a base URL whose path does not
     * end in a slash.
     */
    private fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Environment.getServer().baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Each call builds its own OkHttp client and Retrofit, so two TasksApi instances share no
     * connection pool; isJarvis decides whether calls carry the user's token.
     */
    @JvmStatic
    fun provideTasksApi(isJarvis: Boolean, appPrefs: ApplicationPreferences): TasksApi =
        provideRetrofit(provideOkHttpClient(isJarvis, appPrefs)).create(TasksApi::class.java)

    /**
     * The general REST API is never signed with the Jarvis token.
     */
    @JvmStatic
    fun provideKVApi(appPrefs: ApplicationPreferences): KVApi =
        provideRetrofit(provideOkHttpClient(false, appPrefs)).create(KVApi::class.java)

    /**
     * Login calls are built with isJarvis false and carry no Bearer token.
     */
    @JvmStatic
    fun provideJarvisLoginApi(appPrefs: ApplicationPreferences): JarvisLoginApi =
        provideRetrofit(provideOkHttpClient(false, appPrefs)).create(JarvisLoginApi::class.java)

    @JvmStatic
    fun provideJarvisLoginRepository(context: Context): JarvisLoginRepository =
        JarvisLoginRepository(provideJarvisLoginApi(provideApplicationPreferences(context)), provideUserRepository(context))

    @JvmStatic
    fun provideGenericJarvisApiErrorHandler(context: Context): GenericJarvisApiErrorHandler =
        GenericJarvisApiErrorHandler(provideJarvisLoginApi(provideApplicationPreferences(context)), provideUserRepository(context))

    @JvmStatic
    fun provideGapJustificationApi(isJarvis: Boolean, appPrefs: ApplicationPreferences): GapJustificationApi =
        provideRetrofit(provideOkHttpClient(isJarvis, appPrefs)).create(GapJustificationApi::class.java)

    /**
     * Unlike provideGapJustificationApi, which takes the choice as a flag, this client is always
     * signed.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun provideGapJustificationApiDeprecated(appPrefs: ApplicationPreferences): GapJustificationApiDeprecated =
        provideRetrofit(provideOkHttpClient(true, appPrefs)).create(GapJustificationApiDeprecated::class.java)

    @JvmStatic
    fun provideGapJustificationUseCase(gapJustificationApi: GapJustificationApi): GapJustificationUseCase =
        GapJustificationUseCaseImpl(gapJustificationApi)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun provideGapJustificationUseCaseDeprecated(gapJustificationApiDeprecated: GapJustificationApiDeprecated): GapJustificationUseCaseDeprecated =
        GapJustificationUseCaseImplDeprecated(gapJustificationApiDeprecated)

    @JvmStatic
    fun provideFetchAssignedTasksUseCase(tasksApi: TasksApi): FetchAssignedTasksUseCase = FetchAssignedTasksUseCase(tasksApi)

    @JvmStatic
    fun provideTaskDetailsUseCase(tasksApi: TasksApi, taskDao: TaskDao): TaskDetailsUseCase = TaskDetailsUseCase(tasksApi, taskDao)

    @JvmStatic
    fun provideTaskRecordingUseCase(tasksApi: TasksApi, taskLocalDataSource: TaskLocalDataSource): TaskRecordingUseCase =
        TaskRecordingUseCase(tasksApi, taskLocalDataSource)

    /**
     * Despite its name, this returns the score DAO itself, taken from the KVDatabase.
     */
    @JvmStatic
    fun provideScoreLocalDataSource(context: Context): ScoreDao = provideKVDatabase(context).scoreDao()

    /**
     * The sequences are kept in the sequence table only; the score and location sources are not
     * read by it.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun provideSequenceLocalDataSource(context: Context, scoresLocalDataSource: ScoreDao, locationLocalDataSource: LocationLocalDataSource): SequenceLocalDataSource =
        SequenceLocalDataSource.getInstance(provideKVDatabase(context).sequenceDao())
}
