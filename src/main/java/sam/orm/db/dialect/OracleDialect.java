/*
 * Adapts the ORM's generic SQL and schema operations to Oracle. It rewrites portable function
 * calls inside a query buffer and wraps queries in ROWNUM subqueries for limits and paging. It
 * also maps Oracle error codes to the ORM's constraint exceptions and builds DDL strings for
 * tables, columns, indexes, constraints and sequences. Function rewriting works in place on a
 * StringBuilder, using the offsets carried by an SQLFunction, so parameter text is read before the
 * call's span is replaced. Exception parsing depends on the Portuguese server message text and on
 * the current schema read through RootDAO's session factory. When that parsing fails, it rethrows
 * the original SQLException.
 */
package sam.orm.db.dialect;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.types.Campo;
import sam.types.CampoDoIndice;
import sam.types.ConnectionBroken;
import sam.types.Decimal;
import sam.types.Indice;
import sam.types.exception.ForeingKeyConstraintException;
import sam.types.exception.MultiOrmException;
import sam.types.exception.NotNullConstraintException;
import sam.types.exception.UniqueConstraintException;

public class OracleDialect extends DBDialect {

    /**
     * Upper-case names of the portable functions that traduzirSqlFunction rewrites; the matching
     * there ignores case, so concat and CONCAT take the same branch.
     */
    private Set<String> funcNecessitaTraducao = new HashSet<>();

    public OracleDialect() {

        funcNecessitaTraducao.add("NEXTID");
        funcNecessitaTraducao.add("NUMMESES");
        funcNecessitaTraducao.add("DAY");
        funcNecessitaTraducao.add("YEAR");
        funcNecessitaTraducao.add("MONTH");
        funcNecessitaTraducao.add("CONCAT");

    }

    @Override
    public boolean requerNormalizacaoSQL() {
        return true;
    }

    @Override
    public String normalizeSQL(String sql) {
        // Only the exact upper-case token with one space on each side is removed, since Oracle
        // rejects AS before a table alias; for example FROM ab01 AS a becomes FROM ab01 a, while a
        // lower-case as is left untouched.
        return sql.replace(" AS ", " ");
    }

    @Override
    public boolean idIsAutoGenerate() {
        // Returns false; in this dialect, NEXTID expands to a sequence read instead.
        return false;
    }

    @Override
    public Set<String> getFuncoesATraduzir() {
        return funcNecessitaTraducao;
    }

    @Override
    public int traduzirSqlFunction(StringBuilder stb, SQLFunction funcao) {
        if (funcao.getNome().equalsIgnoreCase("NEXTID")) {
            if (funcao.getParmetros().size() != 1) throw new RuntimeException("Quantidade de parâmetros inválidos para a função NEXTID");
            int inicioFunc = funcao.getIndexInicio();
            int finalFunc = funcao.getIndexFim();
            // the sequence name is the first two characters of the table name
            String nomeSequence = getValorParametro(stb, funcao, 0).trim().substring(0, 2).toLowerCase() + "_sequence";
            // The end offset is inclusive, hence the +1, and the parameter was read above because
            // deleting first would shift the offsets; for example a parameter of " AB01 " gives
            // ab_sequence, while a value shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            stb.delete(inicioFunc, finalFunc + 1);
            // Reads nextval through a scalar subquery on dual, so the replacement can stand where
            // a single value is expected.
            stb.insert(inicioFunc, " (Select " + nomeSequence + ".nextval from dual) ");
            return 0;
        } else if (funcao.getNome().equalsIgnoreCase("CONCAT")) {
            // At least two parameters are required; CONCAT(a, b, c) becomes (a || b || c), because
            // the || operator takes any number of operands while Oracle's own CONCAT takes exactly
            // two.
            if (funcao.getParmetros().size() <= 1) throw new RuntimeException("Quantidade de parâmetros inválidos para a função CONCAT");
            StringBuilder concat = new StringBuilder("(");
            for (int i = 0; i < funcao.getParmetros().size(); i++) {
                if (i != 0) concat.append(" || ");
                // Every parameter value is collected before the delete below, while the offsets in
                // funcao still match stb.
                concat.append(getValorParametro(stb, funcao, i));
            }
            concat.append(")");
            int inicioFunc = funcao.getIndexInicio();
            int finalFunc = funcao.getIndexFim();
            stb.delete(inicioFunc, finalFunc + 1);
            stb.insert(inicioFunc, concat.toString());
            // This is the only branch that returns a non-zero value; the remaining branches fall
            // through to return 0.
            return -6;
        } else if (funcao.getNome().equalsIgnoreCase("NUMMESES")) {
            // With P#1 = 2024 and P#0 = 3, the expression yields 2024 * 12 + 3 = 24291.
            tradutorGenericoFuncao(stb, funcao, " (P#1 * 12 + P#0) ");
        } else if (funcao.getNome().equalsIgnoreCase("DAY")) {
            // DAY, YEAR and MONTH become ANSI EXTRACT calls; a name outside the set matches no
            // branch and leaves stb unchanged.
            tradutorGenericoFuncao(stb, funcao, " EXTRACT(DAY FROM P#0) ");
        } else if (funcao.getNome().equalsIgnoreCase("YEAR")) {
            tradutorGenericoFuncao(stb, funcao, " EXTRACT(YEAR FROM P#0) ");
        } else if (funcao.getNome().equalsIgnoreCase("MONTH")) {
            tradutorGenericoFuncao(stb, funcao, " EXTRACT(MONTH FROM P#0) ");
        }
        return 0;
    }

    @Override
    public String translateLimit(String sql, int quantidade, int offSet, String orderBy) {
        // Any offset of 0 or more turns on paging; pass -1 to only cap the row count.
        boolean usarOffSet = offSet > -1;

        int tamanho;
        StringBuilder sb = new StringBuilder();

        if (usarOffSet) {
            // Spaces are stripped and case is folded, so ORDER BY, Order  By and order by are all
            // caught; a sort order must come through the orderBy argument instead, which ends up
            // inside the innermost subquery.
            String sqlVerificaOrderBy = sql.toUpperCase().replace(" ", "");
            if (sqlVerificaOrderBy.contains("ORDERBY"))
                throw new BancoDadosException("Para consultas com OffSet(paginação) não é permitido informar Order By");
            // ROWNUM is assigned before ORDER BY is applied, so the ordered query is nested,
            // numbered one level out as rownum_, and then filtered by the outermost select.
            sb.append("select * from ( select row_.*, rownum rownum_ from ( ");
        } else {
            sb.append("select * from ( ");
        }
        sb.append(sql).append((orderBy != null) ? " Order By " + orderBy : " ");
        if (usarOffSet) {
            tamanho = quantidade + offSet;
            // Example: quantidade 10 and offSet 20 give rownum_ <= 30 and rownum_ > 20, which is
            // rows 21 to 30; offSet 0 gives rows 1 to 10.
            sb.append(" ) row_ ) where rownum_ <= " + tamanho + " and rownum_ > " + offSet);
        } else {
            tamanho = quantidade;
            // Without paging, only the first quantidade rows of the ordered subquery are kept; for
            // example 5 gives where rownum <= 5.
            sb.append(" ) where rownum <= " + tamanho);
        }
        return sb.toString();
    }

    @Override
    public void finalizarBanco() {

    }

    @Override
    public String getCatalog(ConnectionBroken mconnection) {
        return "";
    }

    @Override
    public String getDefaultSchema(ConnectionBroken mconnection) {
        // translateException upper-cases this schema to build the prefix that comes before
        // constraint names in error messages.
        return mconnection.getSchema();
    }

    @Override
    public MultiOrmException translateException(SQLException ex) throws Exception {
        MultiOrmException exp;
        try {
            String idxName, fktable;
            // The Oracle error code, without its ORA- prefix, selects the case: 1 is a unique
            // violation, 2292 means child rows exist, 1400 is a null in a NOT NULL column, and
            // 2291 means the parent key is missing.
            switch (ex.getErrorCode()) {
                case 1:
                    // The template matches the Portuguese server message, so the constraint name
                    // is the text between SCHEMA. and the closing parenthesis; the schema is
                    // fetched through RootDAO's session factory on each call.
                    idxName = extractUsingTemplate("ORA-00001: restrição exclusiva (" + getDefaultSchema(RootDAO.sessionFactory.getConnectionBroken()).toUpperCase() + ".", ")", ex.getMessage());
                    exp = new UniqueConstraintException("Violação de UniqueKey. Chave:" + idxName, ex, idxName);
                    break;
                case 2292:
                    idxName = extractUsingTemplate("ORA-02292: restrição de integridade (" + getDefaultSchema(RootDAO.sessionFactory.getConnectionBroken()).toUpperCase() + ".", ")", ex.getMessage());
                    // The table is taken from the constraint name as its first two characters plus
                    // the digits that directly follow; for example AB01_FK2 gives AB01, and a name
                    // shorter than two characters throws and lands in the catch below.
                    StringBuilder tableName = new StringBuilder(idxName.substring(0, 2));
                    for (int i = 2; i < idxName.length() && Character.isDigit(idxName.charAt(i)); i++)
                        tableName.append(idxName.charAt(i));
                    fktable = tableName.toString();
                    exp = new ForeingKeyConstraintException("Violação de ForeingKey. Chave:" + idxName + " Tabela:" + fktable, ex, idxName, fktable);
                    break;
                case 1400:
                    // The column is the last quoted identifier: in ("S"."AB01"."COD") the start is
                    // just past the last "." and the end is the final quote, giving COD.
                    int indexOfInicio = ex.getMessage().lastIndexOf("\".\"");
                    int indexOffFim = ex.getMessage().lastIndexOf("\"");
                    String constrainColumn = ex.getMessage().substring(indexOfInicio + 3, indexOffFim);
                    exp = new NotNullConstraintException("Valor nulo inserido em coluna Not Null. Coluna:" + constrainColumn, ex, constrainColumn);
                    break;
                case 2291:
                    idxName = extractUsingTemplate("ORA-02291: restrição de integridade (" + getDefaultSchema(RootDAO.sessionFactory.getConnectionBroken()).toUpperCase() + ".", ")", ex.getMessage());
                    // ORA-02291 is parsed only for the constraint, so no table is derived.
                    fktable = "Não Identificada";
                    exp = new ForeingKeyConstraintException("Violação de ForeingKey. Chave:" + idxName + " Tabela:" + fktable, ex, idxName, fktable);
                    break;
                default:
                    exp = new MultiOrmException("Erro ocorrido durante a manipulação de dados no Banco de Dados ORACLE", ex);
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
                // Sizes up to 4 digits fit NUMERIC(5); larger integers get NUMERIC(10).
                if (tam.compareTo(4d) <= 0) {
                    return " NUMERIC(5) ";
                }
                return " NUMERIC(10) ";
            case LONG:
                return " NUMERIC(19) ";
            case DECIMAL:
                // If tam prints as 10.2, the result is NUMERIC(10,2), because the dot becomes the
                // precision and scale separator.
                return (" NUMERIC(" + tam + ") ").replace(".", ",");
            case DATA:
                return " DATE ";
            case HORA:
                // Oracle's DATE also holds a time of day, so HORA shares the type with DATA.
                return " DATE ";
            case TEXT:
                return " CLOB ";
            case STRING:
                // The size is truncated to an int, so 40.0 gives VARCHAR2(40).
                return " VARCHAR2(" + tam.intValue() + ") ";
            default:
                throw new MultiOrmException("Tipo de Dado " + tipo + " Não reconhecido pelo sistema na criação de Tabelas");
        }
    }

    @Override
    public String criaIndice(Indice indice) {
        StringBuilder str;
        int cont;
        CampoDoIndice campo1;
        String SQL;
        // tipo selects the index kind: 0 is a primary key, 1 a unique constraint and 2 a plain
        // index; any other value is a foreign key, and 4 also adds ON DELETE CASCADE. Every branch
        // takes the table from the first field, so an empty field list throws
        // IndexOutOfBoundsException.
        if (indice.getTipo() == 0) {
            // Only the first field becomes the key, even when the index lists more.
            SQL = " ALTER TABLE " + indice.getCampos().get(0).getTabela() + " ADD PRIMARY KEY (" + indice.getCampos().get(0).getNome() + ") ";
        } else if (indice.getTipo() == 1) {
            str = new StringBuilder();
            cont = 0;
            // Fields are joined with commas in list order, giving for example a, b, c.
            for (CampoDoIndice campo : indice.getCampos()) {
                if (cont != 0) str.append(", ");
                str.append(campo.getNome());
                cont++;
            }
            SQL = " ALTER TABLE " + indice.getCampos().get(0).getTabela() + " ADD CONSTRAINT " + indice.getNome() + " UNIQUE(" + str + ")";
        } else if (indice.getTipo() == 2) {
            str = new StringBuilder();
            cont = 0;
            for (CampoDoIndice campo : indice.getCampos()) {
                if (cont != 0) str.append(", ");
                str.append(campo.getNome());
                cont++;
            }
            SQL = " CREATE INDEX " + indice.getNome() + " ON " + indice.getCampos().get(0).getTabela() + " (" + str + ") ";
        } else {
            campo1 = indice.getCampos().get(0);
            // The foreign key covers only the first field, together with that field's referenced
            // table and column.
            SQL = " ALTER TABLE " + indice.getCampos().get(0).getTabela() + " ADD CONSTRAINT " + indice.getNome() + " FOREIGN KEY (" + campo1.getNome() + ") REFERENCES " + campo1.getTabelaRel() + " (" + campo1.getCampoRel() + ") ";
            if (indice.getTipo() == 4) {
                SQL += " ON DELETE CASCADE";
            }
        }
        return SQL;
    }

    @Override
    public String dropTable(String tableName, boolean usarCascade) {
        // CASCADE CONSTRAINTS also drops foreign keys in other tables that reference this one.
        return "DROP TABLE " + tableName + (usarCascade ? " CASCADE CONSTRAINTS " : "");
    }

    @Override
    public String dropColuna(String tabela, String coluna) {
        return " ALTER TABLE " + tabela + " DROP COLUMN " + coluna;
    }

    @Override
    public String[] dropConstraint(String tabela, String constraint, int tipo) {
        if (tipo == 1) {
            // Unique constraints also drop a companion whose name is the upper-cased original with
            // every UK replaced by MK_UK; for example ab01_uk1 gives AB01_MK_UK1.
            return new String[] {"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint,"ALTER TABLE " + tabela + " DROP CONSTRAINT " + (constraint.toUpperCase().replace("UK", "MK_UK"))};
        }
        if (tipo == 2) {
            return new String[] {"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint};
        } else {
            // Any tipo other than 1 or 2 drops the constraint plus one with the same name and an
            // _mk suffix.
            return new String[] {"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint, "ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint + "_mk"};
        }
    }

    @Override
    public String renameColumn(String tabela, String nomeAtual, String novoNome) {
        return "ALTER TABLE " + tabela + " RENAME COLUMN " + nomeAtual + " to " + novoNome;
    }

    @Override
    public String alterTableAddColumn(Campo coluna) {
        // Oracle takes the added column definition in parentheses; criaCampo supplies that
        // definition.
        return "ALTER TABLE " + coluna.getTabela() + " ADD (" + criaCampo(coluna) + ")";
    }

    @Override
    public String alterColumnForNotNull(Campo campo) {
        return "ALTER TABLE " + campo.getTabela() + " MODIFY (" + campo.getNome() + " NOT NULL)";
    }

    @Override
    public String alterColumnForNull(Campo campo) {
        return "ALTER TABLE " + campo.getTabela() + " MODIFY (" + campo.getNome() + " NULL)";
    }

    @Override
    public String alterColumnType(Campo campo) {
        // Reuses getTipoDDL with isPk false, so sizes map the same way as at table creation.
        return "alter table " + campo.getTabela() + " modify (" + campo.getNome() + " " + getTipoDDL(campo.getTipo(), campo.getTamanho(), false) + ")";
    }

    @Override
    public String[] alterSequence(String sequence, Long novoInicioSequence) {
        // The restart is done by dropping and recreating the sequence, so the statements must run
        // in array order; between them, the sequence does not exist.
        return new String[]{"DROP SEQUENCE " + sequence,"CREATE SEQUENCE " + sequence + " START WITH " + novoInicioSequence};
    }

    @Override
    public String[] startNewDataBase() {
        // The array is empty, so nothing is run when a new database is started.
        return new String[]{};
    }
}
