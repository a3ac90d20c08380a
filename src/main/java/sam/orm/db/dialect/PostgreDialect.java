/*
 * Adapts the ORM's generic SQL and schema operations to PostgreSQL. It rewrites portable function
 * calls in place within a query buffer and maps SQLState codes to the ORM's constraint exceptions
 * by parsing the server's English messages. It also builds DDL strings for tables, columns,
 * indexes, constraints and sequences. Function rewriting reads parameter text through the offsets
 * held by an SQLFunction before it replaces the call's span. Unique constraints and plain indexes
 * are dropped as indexes, SQL normalization is switched off, and no catalog or default schema is
 * reported.
 */
package sam.orm.db.dialect;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import sam.types.Campo;
import sam.types.ConnectionBroken;
import sam.types.Decimal;
import sam.types.exception.ForeingKeyConstraintException;
import sam.types.exception.MultiOrmException;
import sam.types.exception.NotNullConstraintException;
import sam.types.exception.UniqueConstraintException;

public class PostgreDialect extends DBDialect {

    /**
     * Names of the portable functions this dialect rewrites; traduzirSqlFunction compares them
     * ignoring case.
     */
    private Set<String> funcNecessitaTraducao = new HashSet<>();

    public PostgreDialect() {

        funcNecessitaTraducao.add("NEXTID");
        funcNecessitaTraducao.add("NUMMESES");
        funcNecessitaTraducao.add("DAY");
        funcNecessitaTraducao.add("YEAR");
        funcNecessitaTraducao.add("MONTH");
        funcNecessitaTraducao.add("CONCAT");

    }

    @Override
    public String getCatalog(ConnectionBroken mconnection) {
        return "";
    }

    @Override
    public String getDefaultSchema(ConnectionBroken mconnection) {
        // Returns an empty string, unlike the Oracle dialect, which reports the connection's
        // schema.
        return "";
    }

    @Override
    public boolean requerNormalizacaoSQL() {
        return false;
    }

    @Override
    public String normalizeSQL(String sql) {
        // Returns null, while requerNormalizacaoSQL reports false.
        return null;
    }

    @Override
    public boolean idIsAutoGenerate() {
        return false;
    }

    @Override
    public void finalizarBanco() {

    }

    @Override
    public Set<String> getFuncoesATraduzir() {
        return funcNecessitaTraducao;
    }

    @Override
    public int traduzirSqlFunction(StringBuilder stb, SQLFunction funcao) {
        if (funcao.getNome().equalsIgnoreCase("NEXTID")){
            if (funcao.getParmetros().size() != 1) throw new RuntimeException("Quantidade de parâmetros inválidos para a função NEXTID");
            int inicioFunc = funcao.getIndexInicio();
            int finalFunc = funcao.getIndexFim();
            // the sequence name is the first two characters of the table name
            String nomeSequence = getValorParametro(stb, funcao, 0).trim().substring(0, 2).toLowerCase() + "_sequence";
            // The end offset is inclusive, hence the +1, and the parameter is read before the
            // delete; for example " AB01 " gives nextval('ab_sequence'), and fewer than two
            // characters throws StringIndexOutOfBoundsException.
            stb.delete(inicioFunc, finalFunc + 1);
            stb.insert(inicioFunc, "(Select nextval('" + nomeSequence + "'))");
            return 0;
        }else if (funcao.getNome().equalsIgnoreCase("CONCAT")){
            // Two or more parameters are needed; CONCAT(a, b, c) becomes (a || b || c), and every
            // value is collected while the offsets still match stb.
            if (funcao.getParmetros().size() <= 1) throw new RuntimeException("Quantidade de parâmetros inválidos para a função CONCAT");
            StringBuilder concat = new StringBuilder("(");
            for (int i = 0; i < funcao.getParmetros().size(); i++) {
                if (i != 0)concat.append(" || ");
                concat.append(getValorParametro(stb, funcao, i));
            }
            concat.append(")");

            int inicioFunc = funcao.getIndexInicio();
            int finalFunc = funcao.getIndexFim();
            stb.delete(inicioFunc, finalFunc + 1);
            stb.insert(inicioFunc, concat.toString());
            return -6;
        }else if (funcao.getNome().equalsIgnoreCase("NUMMESES")){
            tradutorGenericoFuncao(stb, funcao, " (P#1 * 12 + P#0) ");
            // Example: P#1 = 2024 and P#0 = 3 give 2024 * 12 + 3 = 24291; this branch returns -8
            // and CONCAT returns -6, while the others return 0.
            return -8;
        }else if (funcao.getNome().equalsIgnoreCase("DAY")){
            // DATE_PART with a quoted field name replaces DAY, YEAR and MONTH; unknown names leave
            // stb untouched.
            tradutorGenericoFuncao(stb, funcao, " DATE_PART('DAY', P#0) ");
        }else if (funcao.getNome().equalsIgnoreCase("YEAR")){
            tradutorGenericoFuncao(stb, funcao, " DATE_PART('YEAR', P#0) ");
        }else if (funcao.getNome().equalsIgnoreCase("MONTH")){
            tradutorGenericoFuncao(stb, funcao, " DATE_PART('MONTH', P#0) ");
        }
        return 0;
    }

    @Override
    public MultiOrmException translateException(SQLException ex) throws Exception {
        MultiOrmException exp;
        try {
            // The five-character SQLState is parsed as an integer; a state containing letters,
            // such as 42P01, fails the parse, and the catch rethrows the original exception.
            int erroCode = Integer.valueOf(extractSqlState(ex));
            switch (erroCode) {
                // 23505, 23503 and 23502 are the standard SQLState codes for unique, foreign key
                // and not-null violations.
                case 23505:
                    // The constraint name is the text between the quotes that follow "violates
                    // unique constraint".
                    String idxUniqueName = extractUsingTemplate("violates unique constraint \"", "\"", ex.getMessage());
                    exp = new UniqueConstraintException("Violação de UniqueKey. Chave:" + idxUniqueName, ex, idxUniqueName);
                    break;
                case 23503:
                    String idFkName = extractUsingTemplate("violates foreign key constraint \"", "\"", ex.getMessage());
                    // The table is the quoted name after the constraint, e.g. ... constraint
                    // "fk_x" on table "ab01" gives ab01; otherwise it is the one named before it.
                    String fktable = ex.getMessage().contains(idFkName + "\" on table \"")
                            ? extractUsingTemplate(idFkName + "\" on table \"", "\"", ex.getMessage())
                            : extractUsingTemplate("on table \"", "\"", ex.getMessage());
                    exp = new ForeingKeyConstraintException("Violação de ForeingKey. Chave:" + idFkName + " Tabela:" + fktable, ex, idFkName, fktable);
                    break;
                case 23502:
                    // Example: null value in column "cod" violates not-null constraint gives cod.
                    String columnName = extractUsingTemplate("null value in column \"", "\" violates not-null constraint", ex.getMessage());
                    exp = new NotNullConstraintException("Valor nulo inserido em coluna Not Null. Coluna:" + columnName, ex, columnName);
                    break;
                default:
                    exp = new MultiOrmException("Erro ocorrido durante a manipulação de dados no Banco de Dados Postgre", ex);
                    break;
            }
            return exp;
        } catch (Exception execaoDaExcecao) {
            throw ex;
        }
    }

    @Override
    public String getTipoDDL(Campo.TipoCampo tipo, Decimal tam, boolean isPk) {
        switch (tipo) {
            case INTEGER:
                // Sizes up to 4 map to SMALLINT, and larger ones to INTEGER.
                if (tam.compareTo(4d) <= 0) return " SMALLINT ";
                return " INTEGER ";
            case LONG:
                return " BIGINT ";
            case DECIMAL:
                // A size that prints as 10.2 yields NUMERIC(10,2).
                return (" NUMERIC(" + tam + ") ").replace(".", ",");
            case DATA:
                return " DATE ";
            case HORA:
                // HORA maps to TIME, which holds no date part, unlike DATA.
                return " TIME ";
            case TEXT:
                return " TEXT ";
            case STRING:
                return " VARCHAR(" + tam.intValue() + ") ";
            default:
                throw new MultiOrmException("Tipo de Dado " + tipo + " Não reconhecido pelo sistema na criação de Tabelas");
        }
    }

    @Override
    public String dropTable(String tableName, boolean usarCascade) {
        // CASCADE also drops dependent objects, such as views and foreign keys that reference the
        // table.
        return "DROP TABLE " + tableName + (usarCascade ? " CASCADE " : "");
    }

    @Override
    public String dropColuna(String tabela, String coluna) {
        return " ALTER TABLE " + tabela + " DROP COLUMN " + coluna;
    }

    @Override
    public String[] dropConstraint(String tabela, String constraint, int tipo) {
        // Plain indexes are dropped by name alone, without the table.
        if (tipo == 2) return new String[]{"DROP INDEX " + constraint};
        if (tipo == 1) {
            // Unique constraints drop the index and a companion named by upper-casing the name and
            // replacing UK with MK_UK; for example ab01_uk1 gives AB01_MK_UK1.
            return new String[] {"DROP INDEX " + constraint, "DROP INDEX " + constraint.toUpperCase().replace("UK", "MK_UK")};
        }else{
            // Other kinds drop the table constraint and then an index with the same name and an
            // _mk suffix.
            return new String[]{"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint, "DROP INDEX " + constraint + "_mk"};
        }
    }

    @Override
    public String renameColumn(String tabela, String nomeAtual, String novoNome) {
        return "ALTER TABLE " + tabela + " RENAME COLUMN " + nomeAtual + " TO " + novoNome;
    }

    @Override
    public String alterTableAddColumn(Campo coluna) {
        // ADD COLUMN takes the definition from criaCampo without parentheses.
        return "ALTER TABLE " + coluna.getTabela() + " ADD COLUMN " + criaCampo(coluna);
    }

    @Override
    public String alterColumnForNotNull(Campo campo) {
        return "ALTER TABLE " + campo.getTabela() + " ALTER COLUMN " + campo.getNome() + " SET NOT NULL";
    }

    @Override
    public String alterColumnForNull(Campo campo) {
        return "ALTER TABLE " + campo.getTabela() + " ALTER COLUMN " + campo.getNome() + " DROP NOT NULL";
    }

    @Override
    public String alterColumnType(Campo campo) {
        // Reuses getTipoDDL with isPk false; the TYPE clause changes the column in place.
        return "ALTER TABLE " + campo.getTabela() + " ALTER COLUMN " + campo.getNome() + " TYPE " + getTipoDDL(campo.getTipo(), campo.getTamanho(), false);
    }

    @Override
    public String[] alterSequence(String sequence, Long novoInicioSequence) {
        // A single RESTART statement resets the sequence, so the array has one element.
        return new String[]{"ALTER SEQUENCE " + sequence + " RESTART " + novoInicioSequence};
    }

    @Override
    public String[] startNewDataBase() {
        return new String[0];
    }

}
