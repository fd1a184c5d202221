/*
 * The sudoku engine behind com.raltemex.puzzle.jni.NativePuzzle.
 *
 * Puzzles come from a seeded generator of our own, so a level id and puzzle id give the same
 * puzzle on every run and machine. Games live in a table keyed by game id; statuses and hints
 * are computed from the board the Java side sends with each call.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "com_raltemex_puzzle_jni_NativePuzzle.h"

#define N 81
#define ALL_VALUES 0x3FE /* bits 1 to 9 */

/* Ordinals of the Java enums PuzzleState, TimerMode, HowDoingMode and HintCellType */
enum { UNMODIFIED, VISIBLE_CONTRADICTIONS, INVISIBLE_CONTRADICTIONS, INVISIBLE_CONTRADICTION_COUNT,
       NO_VISIBLE_CONTRADICTIONS, NO_CONTRADICTIONS, SOLVED, SOLUTION_SHOWN };
enum { TIMER_COMPETITIVE, TIMER_REGULAR, TIMER_RELAXED };
enum { HOW_STRICT, HOW_REGULAR, HOW_HELPFUL };
enum { CELL_BLANK, CELL_GIVEN, CELL_ENTERED, CELL_PENCIL_MARKS, CELL_GIVEN_BY_HINT };

/* Shading strengths of the status errors (1 to 4) */
#define SHADE_VISIBLE 4
#define SHADE_WRONG 2

/* ---- Units: rows 0-8, columns 9-17, boxes 18-26, each listing its nine cells ---- */

static int units[27][9];

static int box_of(int i)
{
    return i / 27 * 3 + i % 9 / 3;
}

static void init_units(void)
{
    for (int i = 0; i < N; i++) {
        int r = i / 9, c = i % 9;
        units[r][c] = i;
        units[9 + c][r] = i;
        units[18 + box_of(i)][r % 3 * 3 + c % 3] = i;
    }
}

/* The row, column and box of cell i */
static void units_of(int i, int u[3])
{
    u[0] = i / 9;
    u[1] = 9 + i % 9;
    u[2] = 18 + box_of(i);
}

/* ---- Random numbers: splitmix64, the same sequence everywhere for the same seed ---- */

static uint64_t next_random(uint64_t *state)
{
    uint64_t z = (*state += 0x9E3779B97F4A7C15ULL);
    z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9ULL;
    z = (z ^ (z >> 27)) * 0x94D049BB133111EBULL;
    return z ^ (z >> 31);
}

static void shuffle(uint64_t *state, int *a, int n)
{
    for (int i = n - 1; i > 0; i--) {
        int j = (int) (next_random(state) % (uint64_t) (i + 1));
        int t = a[i];
        a[i] = a[j];
        a[j] = t;
    }
}

/* ---- Grid and solver: each unit keeps a bit mask of the values placed in it ---- */

typedef struct {
    int cell[N]; /* 0 is empty */
    int row[9], col[9], box[9];
} grid_t;

static int candidates(const grid_t *g, int i)
{
    return ALL_VALUES & ~(g->row[i / 9] | g->col[i % 9] | g->box[box_of(i)]);
}

static void place(grid_t *g, int i, int v)
{
    g->cell[i] = v;
    g->row[i / 9] |= 1 << v;
    g->col[i % 9] |= 1 << v;
    g->box[box_of(i)] |= 1 << v;
}

static void unplace(grid_t *g, int i)
{
    int bit = 1 << g->cell[i];
    g->cell[i] = 0;
    g->row[i / 9] &= ~bit;
    g->col[i % 9] &= ~bit;
    g->box[box_of(i)] &= ~bit;
}

static void load_grid(grid_t *g, const int *values)
{
    memset(g, 0, sizeof *g);
    for (int i = 0; i < N; i++) {
        if (values[i]) {
            place(g, i, values[i]);
        }
    }
}

/*
 * Counts the solutions of g up to limit, branching on the empty cell with the fewest candidates.
 * With a random state the values are tried in random order. When the limit is reached g is left
 * holding the last solution found.
 */
static int solve(grid_t *g, int limit, uint64_t *random)
{
    int best = -1, best_count = 10;
    for (int i = 0; i < N && best_count > 1; i++) {
        if (!g->cell[i]) {
            int count = __builtin_popcount(candidates(g, i));
            if (count < best_count) {
                best = i;
                best_count = count;
            }
        }
    }
    if (best < 0) {
        return 1;
    }
    int mask = candidates(g, best), values[9], n = 0, found = 0;
    for (int v = 1; v <= 9; v++) {
        if (mask & (1 << v)) {
            values[n++] = v;
        }
    }
    if (random) {
        shuffle(random, values, n);
    }
    for (int k = 0; k < n; k++) {
        place(g, best, values[k]);
        found += solve(g, limit - found, random);
        if (found >= limit) {
            return found;
        }
        unplace(g, best);
    }
    return found;
}

/* ---- Generation ---- */

/*
 * Takes givens away from the full grid g in random order while the solution stays unique, until
 * target givens are left or no cell can go. Returns the number of givens left in g.
 */
static int remove_givens(grid_t *g, int target, uint64_t *random)
{
    int order[N], count = N;
    grid_t trial;
    for (int i = 0; i < N; i++) {
        order[i] = i;
    }
    shuffle(random, order, N);
    for (int k = 0; k < N && count > target; k++) {
        int i = order[k], v = g->cell[i];
        unplace(g, i);
        trial = *g;
        if (solve(&trial, 2, NULL) == 1) {
            count--;
        } else {
            place(g, i, v);
        }
    }
    return count;
}

/*
 * Fills solution with a full grid and marks the givens kept; the level id (1 to 5) and puzzle id
 * seed everything. Harder levels keep fewer givens. Extreme keeps as few as the removal reaches:
 * the fewest of ten removal orders.
 */
static void generate(int level, jlong puzzle_id, int *solution, char *given)
{
    static const int keep[] = { 38, 32, 28, 25, 0 }; /* givens aimed at, by level id */
    uint64_t random = ((uint64_t) level << 56) ^ (uint64_t) puzzle_id;
    int best = N + 1;
    grid_t full, g;

    memset(&full, 0, sizeof full);
    solve(&full, 1, &random);
    memcpy(solution, full.cell, sizeof full.cell);
    for (int tries = level == 5 ? 10 : 1; tries > 0; tries--) {
        g = full;
        int count = remove_givens(&g, keep[level - 1], &random);
        if (count < best) {
            best = count;
            for (int i = 0; i < N; i++) {
                given[i] = g.cell[i] != 0;
            }
        }
    }
}

/* ---- Game table and preferences ---- */

typedef struct game {
    int id;
    int solution[N];
    char given[N];
    int shown; /* made with the solution entered */
    struct game *next;
} game_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER; /* the table, ids and random ids */
static game_t *games;
static int last_game_id;
static uint64_t id_random;
static int timer_mode = TIMER_REGULAR;
static int how_doing_mode = HOW_REGULAR;

/* ---- Java classes and constructors, looked up once by nativeInit ---- */

static jclass native_game_class, board_class, game_cell_class, given_cell_class, status_class,
        hint_class, hint_step_class, hint_cell_class, illegal_argument_class;
static jmethodID native_game_init, board_init, game_cell_init, game_cell_values_init,
        given_cell_init, status_init, hint_init, hint_step_init, hint_cell_init;

static jclass global_class(JNIEnv *env, const char *name)
{
    jclass local = (*env)->FindClass(env, name);
    jclass global = (*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
    return global;
}

/* Finds the game or throws IllegalArgumentException */
static game_t *find_game(JNIEnv *env, jint game_id)
{
    game_t *game;
    pthread_mutex_lock(&lock);
    for (game = games; game && game->id != game_id; game = game->next) {
    }
    pthread_mutex_unlock(&lock);
    if (!game) {
        char message[48];
        snprintf(message, sizeof message, "Unknown game id %d", game_id);
        (*env)->ThrowNew(env, illegal_argument_class, message);
    }
    return game;
}

JNIEXPORT void JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_nativeInit(JNIEnv *env, jclass cls)
{
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    id_random = (uint64_t) now.tv_sec * 1000000000ULL + (uint64_t) now.tv_nsec;
    init_units();

    native_game_class = global_class(env, "com/raltemex/puzzle/jni/NativeGame");
    board_class = global_class(env, "com/raltemex/puzzle/Board");
    game_cell_class = global_class(env, "com/raltemex/puzzle/game/GameCell");
    given_cell_class = global_class(env, "com/raltemex/puzzle/game/GivenGameCell");
    status_class = global_class(env, "com/raltemex/puzzle/game/GameStatus");
    hint_class = global_class(env, "com/raltemex/puzzle/hints/Hint");
    hint_step_class = global_class(env, "com/raltemex/puzzle/hints/HintStep");
    hint_cell_class = global_class(env, "com/raltemex/puzzle/hints/HintCell");
    illegal_argument_class = global_class(env, "java/lang/IllegalArgumentException");

    native_game_init = (*env)->GetMethodID(env, native_game_class, "<init>",
            "(IJIIIILcom/raltemex/puzzle/Board;)V");
    board_init = (*env)->GetMethodID(env, board_class, "<init>", "(I[Lcom/raltemex/puzzle/Cell;)V");
    game_cell_init = (*env)->GetMethodID(env, game_cell_class, "<init>", "(I)V");
    game_cell_values_init = (*env)->GetMethodID(env, game_cell_class, "<init>", "([II)V");
    given_cell_init = (*env)->GetMethodID(env, given_cell_class, "<init>", "(I)V");
    status_init = (*env)->GetMethodID(env, status_class, "<init>", "(ILjava/lang/String;[I)V");
    hint_init = (*env)->GetMethodID(env, hint_class, "<init>",
            "(III[Lcom/raltemex/puzzle/hints/HintStep;)V");
    hint_step_init = (*env)->GetMethodID(env, hint_step_class, "<init>",
            "(Lcom/raltemex/puzzle/Board;Ljava/lang/String;)V");
    hint_cell_init = (*env)->GetMethodID(env, hint_cell_class, "<init>", "([III)V");
}

/* ---- New games ---- */

static jobject new_game(JNIEnv *env, jint level, jint symbols, jint timer, jint how,
                        jlong puzzle_id, jboolean solution)
{
    game_t *game = calloc(1, sizeof *game);

    pthread_mutex_lock(&lock);
    if (puzzle_id == 0) {
        puzzle_id = (jlong) (next_random(&id_random) % 1000000000ULL) + 1;
    }
    game->id = ++last_game_id;
    pthread_mutex_unlock(&lock);

    generate(level, puzzle_id, game->solution, game->given);
    game->shown = solution;

    pthread_mutex_lock(&lock);
    game->next = games;
    games = game;
    timer_mode = timer;
    how_doing_mode = how;
    pthread_mutex_unlock(&lock);

    jobjectArray cells = (*env)->NewObjectArray(env, N, game_cell_class, NULL);
    for (int i = 0; i < N; i++) {
        int v = game->solution[i];
        jobject cell;
        if (game->given[i]) {
            cell = (*env)->NewObject(env, given_cell_class, given_cell_init, v);
        } else if (solution) {
            jintArray values = (*env)->NewIntArray(env, 1);
            (*env)->SetIntArrayRegion(env, values, 0, 1, &v);
            cell = (*env)->NewObject(env, game_cell_class, game_cell_values_init, values, v);
            (*env)->DeleteLocalRef(env, values);
        } else {
            cell = (*env)->NewObject(env, game_cell_class, game_cell_init, v);
        }
        (*env)->SetObjectArrayElement(env, cells, i, cell);
        (*env)->DeleteLocalRef(env, cell);
    }
    jobject board = (*env)->NewObject(env, board_class, board_init, 9, cells);
    return (*env)->NewObject(env, native_game_class, native_game_init, game->id, puzzle_id, level,
            symbols, timer, how, board);
}

/* The board size is always 9 */
JNIEXPORT jobject JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_newGame(JNIEnv *env,
        jclass cls, jint board_size, jint level, jint symbols, jint timer, jint how,
        jlong puzzle_id, jboolean solution)
{
    return new_game(env, level, symbols, timer, how, puzzle_id, solution);
}

/* Easy, numbers, regular timer and regular how-doing, a random id: the GameSettings defaults */
JNIEXPORT jobject JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_newDefaultGame(JNIEnv *env,
        jclass cls)
{
    return new_game(env, 1, 0, TIMER_REGULAR, HOW_REGULAR, 0, JNI_FALSE);
}

JNIEXPORT void JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_setPreferences(JNIEnv *env,
        jclass cls, jint timer, jint how)
{
    pthread_mutex_lock(&lock);
    timer_mode = timer;
    how_doing_mode = how;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_destroyGame(JNIEnv *env,
        jclass cls, jint game_id)
{
    pthread_mutex_lock(&lock);
    for (game_t **link = &games; *link; link = &(*link)->next) {
        if ((*link)->id == game_id) {
            game_t *game = *link;
            *link = game->next;
            free(game);
            break;
        }
    }
    pthread_mutex_unlock(&lock);
}

/* ---- Status ---- */

/* Whether the value of cell i repeats in its row, column or box */
static int repeats(const int *p, int i)
{
    int u[3];
    units_of(i, u);
    for (int k = 0; k < 27; k++) {
        int j = units[u[k / 9]][k % 9];
        if (j != i && p[j] == p[i]) {
            return 1;
        }
    }
    return 0;
}

JNIEXPORT jobject JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_getGameStatus(JNIEnv *env,
        jclass cls, jint game_id, jintArray puzzle, jint elapsed)
{
    game_t *game = find_game(env, game_id);
    if (!game) {
        return NULL;
    }
    int p[N], errors[N] = { 0 }, entered = 0, correct = 0, wrong = 0, repeated = 0, state;
    char message[64];
    (*env)->GetIntArrayRegion(env, puzzle, 0, N, p);

    pthread_mutex_lock(&lock);
    int timer = timer_mode, how = how_doing_mode;
    pthread_mutex_unlock(&lock);

    for (int i = 0; i < N; i++) {
        correct += p[i] == game->solution[i];
        if (!game->given[i] && p[i]) {
            entered++;
            wrong += p[i] != game->solution[i];
            if (repeats(p, i)) {
                errors[i] = SHADE_VISIBLE;
                repeated++;
            }
        }
    }

    if (game->shown) {
        state = SOLUTION_SHOWN;
        strcpy(message, "This is the solution");
    } else if (!entered) {
        state = UNMODIFIED;
        strcpy(message, "Fill in the empty cells");
    } else if (correct == N) {
        state = SOLVED;
        if (timer == TIMER_RELAXED) {
            strcpy(message, "Solved");
        } else if (elapsed >= 3600) {
            snprintf(message, sizeof message, "Solved in %d:%02d:%02d",
                    elapsed / 3600, elapsed / 60 % 60, elapsed % 60);
        } else {
            snprintf(message, sizeof message, "Solved in %d:%02d", elapsed / 60, elapsed % 60);
        }
    } else if (repeated) {
        state = VISIBLE_CONTRADICTIONS;
        strcpy(message, "Some values repeat in a row, column or box");
    } else if (how == HOW_STRICT) {
        state = NO_VISIBLE_CONTRADICTIONS;
        strcpy(message, "Nothing looks wrong so far");
    } else if (!wrong) {
        state = NO_CONTRADICTIONS;
        strcpy(message, "No mistakes so far");
    } else if (how == HOW_REGULAR) {
        state = INVISIBLE_CONTRADICTIONS;
        strcpy(message, "Some entries are wrong");
    } else {
        state = INVISIBLE_CONTRADICTION_COUNT;
        if (wrong == 1) {
            strcpy(message, "1 entry is wrong");
        } else {
            snprintf(message, sizeof message, "%d entries are wrong", wrong);
        }
        for (int i = 0; i < N; i++) {
            if (!game->given[i] && p[i] && p[i] != game->solution[i]) {
                errors[i] = SHADE_WRONG;
            }
        }
    }

    jintArray error_array = (*env)->NewIntArray(env, N);
    (*env)->SetIntArrayRegion(env, error_array, 0, N, errors);
    jstring text = (*env)->NewStringUTF(env, message);
    return (*env)->NewObject(env, status_class, status_init, state, text, error_array);
}

/* ---- Hints ---- */

/* One step of a hint: a board of hint cells and its message */
typedef struct {
    int type[N];
    int value[N]; /* the value, or the candidate mask of a PENCIL_MARKS cell */
    int highlight[N];
    char message[160];
} step_t;

/* A1 to I9: row letter and column number */
static const char *cell_name(int i, char *name)
{
    name[0] = (char) ('A' + i / 9);
    name[1] = (char) ('1' + i % 9);
    name[2] = 0;
    return name;
}

static const char *unit_name(int u, char *name, size_t size)
{
    char from[3], to[3];
    if (u < 9) {
        snprintf(name, size, "row %c", 'A' + u);
    } else if (u < 18) {
        snprintf(name, size, "column %d", u - 8);
    } else {
        snprintf(name, size, "the box %s to %s", cell_name(units[u][0], from),
                cell_name(units[u][8], to));
    }
    return name;
}

/* The board as the player has it: givens, entries and blank cells, nothing highlighted */
static void start_step(step_t *s, const game_t *game, const int *p)
{
    for (int i = 0; i < N; i++) {
        s->type[i] = game->given[i] ? CELL_GIVEN : p[i] ? CELL_ENTERED : CELL_BLANK;
        s->value[i] = p[i];
        s->highlight[i] = 0;
    }
}

/* The last step: the previous board with the answer filled in and highlighted alone */
static void answer_step(step_t *s, const step_t *previous, int cell, int value)
{
    char name[3];
    *s = *previous;
    memset(s->highlight, 0, sizeof s->highlight);
    s->type[cell] = CELL_GIVEN_BY_HINT;
    s->value[cell] = value;
    s->highlight[cell] = 2;
    snprintf(s->message, sizeof s->message, "So %s is %d.", cell_name(cell, name), value);
}

/* An empty cell with one candidate left: its row, column and box hold every other value */
static int naked_single(const grid_t *g, const game_t *game, const int *p, step_t *s, int *cell)
{
    for (int i = 0; i < N; i++) {
        int mask = candidates(g, i), u[3];
        if (g->cell[i] || __builtin_popcount(mask) != 1) {
            continue;
        }
        char name[3];
        int v = __builtin_ctz(mask);
        start_step(&s[0], game, p);
        units_of(i, u);
        for (int k = 0; k < 27; k++) {
            int j = units[u[k / 9]][k % 9];
            s[0].highlight[j] = g->cell[j] ? 1 : 0;
        }
        s[0].type[i] = CELL_PENCIL_MARKS;
        s[0].value[i] = mask;
        s[0].highlight[i] = 2;
        snprintf(s[0].message, sizeof s[0].message,
                "The row, column and box of %s hold every value but %d.", cell_name(i, name), v);
        answer_step(&s[1], &s[0], i, v);
        *cell = i;
        return 2;
    }
    return 0;
}

/* A value with one place left in a row, column or box: every other empty cell there sees it */
static int hidden_single(const grid_t *g, const game_t *game, const int *p, step_t *s, int *cell)
{
    for (int u = 0; u < 27; u++) {
        for (int v = 1; v <= 9; v++) {
            int place = -1, count = 0;
            for (int k = 0; k < 9 && count >= 0; k++) {
                int j = units[u][k];
                if (g->cell[j] == v) {
                    count = -1;
                } else if (!g->cell[j] && (candidates(g, j) & (1 << v))) {
                    place = j;
                    count++;
                }
            }
            if (count != 1) {
                continue;
            }
            char name[3], unit[24];
            start_step(&s[0], game, p);
            for (int j = 0; j < N; j++) {
                s[0].highlight[j] = g->cell[j] == v;
            }
            for (int k = 0; k < 9; k++) {
                int j = units[u][k];
                if (!g->cell[j]) {
                    s[0].type[j] = CELL_PENCIL_MARKS;
                    s[0].value[j] = candidates(g, j);
                    s[0].highlight[j] = j == place ? 2 : 1;
                }
            }
            snprintf(s[0].message, sizeof s[0].message,
                    "In %s, %d fits only in %s: every other empty cell there already sees a %d.",
                    unit_name(u, unit, sizeof unit), v, cell_name(place, name), v);
            answer_step(&s[1], &s[0], place, v);
            *cell = place;
            return 2;
        }
    }
    return 0;
}

/* No single applies: show every candidate and reveal the empty cell with the fewest */
static int reveal(const grid_t *g, const game_t *game, const int *p, step_t *s, int *cell)
{
    int best = -1, best_count = 10;
    start_step(&s[0], game, p);
    for (int i = 0; i < N; i++) {
        if (!g->cell[i]) {
            int count = __builtin_popcount(candidates(g, i));
            s[0].type[i] = CELL_PENCIL_MARKS;
            s[0].value[i] = candidates(g, i);
            if (count < best_count) {
                best = i;
                best_count = count;
            }
        }
    }
    char name[3];
    s[0].highlight[best] = 2;
    snprintf(s[0].message, sizeof s[0].message, "No cell has a single candidate and no value "
            "a single place in a row, column or box, so the hint reveals %s.",
            cell_name(best, name));
    answer_step(&s[1], &s[0], best, game->solution[best]);
    *cell = best;
    return 2;
}

/* A wrong entry comes first: deductions from a wrong board would mislead */
static int wrong_entry(const game_t *game, const int *p, step_t *s, int cell)
{
    char name[3];
    start_step(&s[0], game, p);
    s[0].highlight[cell] = 2;
    snprintf(s[0].message, sizeof s[0].message, "The %d in %s is wrong.", p[cell],
            cell_name(cell, name));
    answer_step(&s[1], &s[0], cell, game->solution[cell]);
    return 2;
}

static jobject new_hint_step(JNIEnv *env, const step_t *s)
{
    jobjectArray cells = (*env)->NewObjectArray(env, N, hint_cell_class, NULL);
    for (int i = 0; i < N; i++) {
        int values[9], n = 0;
        if (s->type[i] == CELL_PENCIL_MARKS) {
            for (int v = 1; v <= 9; v++) {
                if (s->value[i] & (1 << v)) {
                    values[n++] = v;
                }
            }
        } else if (s->value[i]) {
            values[n++] = s->value[i];
        }
        jintArray array = (*env)->NewIntArray(env, n);
        (*env)->SetIntArrayRegion(env, array, 0, n, values);
        jobject cell = (*env)->NewObject(env, hint_cell_class, hint_cell_init, array, s->type[i],
                s->highlight[i]);
        (*env)->SetObjectArrayElement(env, cells, i, cell);
        (*env)->DeleteLocalRef(env, cell);
        (*env)->DeleteLocalRef(env, array);
    }
    jobject board = (*env)->NewObject(env, board_class, board_init, 9, cells);
    jstring message = (*env)->NewStringUTF(env, s->message);
    jobject step = (*env)->NewObject(env, hint_step_class, hint_step_init, board, message);
    (*env)->DeleteLocalRef(env, message);
    (*env)->DeleteLocalRef(env, board);
    (*env)->DeleteLocalRef(env, cells);
    return step;
}

/*
 * A hint for one empty or wrong cell, by the simplest deduction that applies; null when every
 * cell holds its solution value.
 */
JNIEXPORT jobject JNICALL Java_com_raltemex_puzzle_jni_NativePuzzle_getGameHint(JNIEnv *env,
        jclass cls, jint game_id, jintArray puzzle)
{
    game_t *game = find_game(env, game_id);
    if (!game) {
        return NULL;
    }
    int p[N], cell = -1, empty = 0, n;
    step_t steps[2];
    grid_t g;
    (*env)->GetIntArrayRegion(env, puzzle, 0, N, p);

    for (int i = 0; i < N; i++) {
        if (!p[i]) {
            empty++;
        } else if (p[i] != game->solution[i] && cell < 0) {
            cell = i;
        }
    }
    if (cell >= 0) {
        n = wrong_entry(game, p, steps, cell);
    } else if (!empty) {
        return NULL;
    } else {
        load_grid(&g, p);
        n = naked_single(&g, game, p, steps, &cell);
        if (!n) {
            n = hidden_single(&g, game, p, steps, &cell);
        }
        if (!n) {
            n = reveal(&g, game, p, steps, &cell);
        }
    }

    jobjectArray step_array = (*env)->NewObjectArray(env, n, hint_step_class, NULL);
    for (int k = 0; k < n; k++) {
        jobject step = new_hint_step(env, &steps[k]);
        (*env)->SetObjectArrayElement(env, step_array, k, step);
        (*env)->DeleteLocalRef(env, step);
    }
    return (*env)->NewObject(env, hint_class, hint_init, cell % 9, cell / 9,
            game->solution[cell], step_array);
}
