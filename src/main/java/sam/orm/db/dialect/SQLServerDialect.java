/*
 * Supplies the SQL Server specifics behind DBDialect. It rewrites the portable function names
 * registered in the constructor into T-SQL and wraps queries for TOP or ROW_NUMBER paging. It also
 * maps vendor error codes to constraint exceptions and builds the DDL strings for columns,
 * indexes, constraints and drops. Column DDL goes through the inherited criaCampo. Cascading drops
 * call the DropTableCascade procedure that startNewDataBase creates, so that script must run on a
 * database before dropTable is used with cascade true.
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

public class SQLServerDialect extends DBDialect
{
	/**
	 * Names of functions this dialect rewrites. It is filled once in the constructor, and
	 * getFuncoesATraduzir hands out this same mutable set.
	 */
	private Set<String> funcNecessitaTraducao;

	public SQLServerDialect()
	{
		funcNecessitaTraducao = new HashSet<String>();
		funcNecessitaTraducao.add("NEXTID");
		funcNecessitaTraducao.add("NUMMESES");
		funcNecessitaTraducao.add("LENGTH");
		funcNecessitaTraducao.add("SUBSTR");
		funcNecessitaTraducao.add("CONCAT");
	}
	
	/**
	 * Paired with normalizeSQL below, which returns null for this dialect.
	 */
	@Override
	public boolean requerNormalizacaoSQL()
	{
		return false;
	}
	@Override
	public String normalizeSQL(String sqlOriginal)
	{
		return null;
	}
	
	@Override
	public boolean idIsAutoGenerate()
	{
		return true;
	}
	
	/**
	 * Retorna uma lista das funções que precisam ser traduzidas
	 */
	@Override
	public Set<String> getFuncoesATraduzir()
	{
		return funcNecessitaTraducao;
	}
	/**
	 * Traduz as funções para cada provedor de banco de dados
	 **/
	@Override
	public int traduzirSqlFunction(StringBuilder builder, SQLFunction function)
	{
		// NEXTID is registered for translation but has no T-SQL form here, so any query using it
		// fails with a RuntimeException. Ids come from the database instead, as idIsAutoGenerate
		// reports.
		if(function.getNome().equalsIgnoreCase("NEXTID"))
			throw new RuntimeException("Erro ao traduzir query para o SQLServer, Função NEXTID não encontrada");
		else if(function.getNome().equalsIgnoreCase("CONCAT"))
		{
			// CONCAT needs at least two arguments; zero or one is rejected.
			if(function.getParmetros().size() <= 1)
				throw new RuntimeException("Quantidade de parâmetros inválidos para a função CONCAT");
			StringBuilder newCode = new StringBuilder("(");
			for (int i = 0; i < function.getParmetros().size(); i++)
			{
				if(i != 0)
					newCode.append(" + ");
				String param = getValorParametro(builder, function, i);
				// Each argument that is not a _@_PARAM placeholder is cast to varchar(1000), so
				// T-SQL's + joins text instead of adding numbers. For example, CONCAT(a, 1)
				// becomes (cast(a as varchar(1000)) + cast(1 as varchar(1000))).
				if(!param.trim().startsWith("_@_PARAM")) //Está tratando uma variavel virtual nunca deve entrar como string SQL
					param = "cast("+param+" as varchar(1000))";
				newCode.append(param);
			}
			newCode.append(")");
			int ini = function.getIndexInicio();
			// StringBuilder.delete excludes its end index, so the +1 also removes the character at
			// getIndexFim. The new text then goes in at the same start position.
			builder.delete(ini, function.getIndexFim()+1);
			builder.insert(ini, newCode.toString());
			// CONCAT reports -6 to the caller; every other branch ends at return 0.
			return -6;
		} 
		else if(function.getNome().equalsIgnoreCase("NUMMESES"))
			tradutorGenericoFuncao(builder, function, " (P#1 * 12 + P#0) ");
		else if(function.getNome().equalsIgnoreCase("LENGTH"))
			tradutorGenericoFuncao(builder, function, " LEN(P#0) ");
		else if(function.getNome().equalsIgnoreCase("SUBSTR"))
			tradutorGenericoFuncao(builder, function, " SUBSTRING(P#0, P#1, P#2) ");
		
		// NUMMESES, LENGTH and SUBSTR reach here after the inherited template rewrite, and
		// unmatched names are left untouched. The NUMMESES template P#1 * 12 + P#0 follows
		// DBFunctions.getVlrNumMeses, with month first and year second.
		return 0;
	}
	
	@Override
	public String translateLimit(String normalSql, int qtd, int offset, String campoOrdenacao)
	{
		// Any offset of 0 or more selects ROW_NUMBER paging, and -1 or less selects a plain TOP.
		boolean semOrdenacao = offset > -1;
		String sql = normalSql;
		if(semOrdenacao)
		{
			// Spaces are stripped before the check, so "ORDER  BY" is rejected as well. Paging
			// orders by campoOrdenacao instead.
			if(sql.toUpperCase().replace(" ", "").contains("ORDERBY"))
				throw new BancoDadosException("Para consultas com OffSet(paginação) não é permitido informar Order By");
			
			// Inserts the Rank column just before the character preceding the first FROM in the
			// text. With "select a from t", offset 20, qtd 10 and campo a, the result is "select *
			// from (select a, Rank = ROW_NUMBER() OVER (ORDER BY a ) from t) tabAux where Rank
			// BETWEEN 21 and 30".
			int idxSelect = sql.toUpperCase().indexOf("FROM");
			sql = new StringBuilder(sql).insert(idxSelect -1, ", Rank = ROW_NUMBER() OVER (ORDER BY "+campoOrdenacao+" )").toString();
			// The BETWEEN bounds are inclusive, covering rows offset+1 through offset+qtd.
			return "select * from ("+sql+") tabAux where Rank BETWEEN "+(offset+1)+" and "+(offset+qtd);
		}
		else
		{
			int idxSelect = sql.toUpperCase().indexOf("SELECT");
			// TOP goes right after the six letters of the first SELECT. For example, "select a
			// from t" with qtd 5 becomes "select TOP 5  a from t".
			sql = new StringBuilder(sql).insert(idxSelect+6, " TOP "+qtd+" ").toString();
			return sql;
		}
	}
	
	@Override
	public void finalizarBanco(){}
	
	/**
	 * Retorna o nome do esquema padrão das consultas em cada provedor de banco de dados
	 **/
	@Override
	public String getDefaultSchema(ConnectionBroken broken)
	{
		// The schema comes straight from the connection settings. translateException also uses it
		// to locate table names in messages.
		return broken.getSchema(); 
	}
	@Override
	public String getCatalog(ConnectionBroken broken) 
	{
		// The catalog is the database name held in ConnectionBroken.
		return broken.getNome(); 
	}
	
	@Override
	public MultiOrmException translateException(SQLException e) throws Exception
	{
		// If pulling a name out of the message or building the exception throws, the catch
		// rethrows the original SQLException untranslated.
		try
		{
			MultiOrmException newE;
			switch(e.getErrorCode())
			{
				case 515:
					// The column name is the text between " into column '" and "', table" in the
					// driver message.
					String coluna = extractUsingTemplate(" into column '", "', table", e.getMessage());
					newE = new NotNullConstraintException("Valor nulo inserido em coluna Not Null. Coluna:"+coluna, e, coluna);
					break;
				case 547:
					String constraint = extractUsingTemplate("constraint \"", "\". The conflict", e.getMessage());
					// The table name is read after a prefix qualified by the current session's
					// default schema, so it arrives without that schema.
					String tabela = extractUsingTemplate(", table \""+getDefaultSchema(RootDAO.sessionFactory.getConnectionBroken())+".", "\", column ", e.getMessage());
					newE = new ForeingKeyConstraintException("Violação de ForeingKey. Chave:"+constraint+" Tabela: "+tabela, e, constraint, tabela);
					break;
				case 2601:
					constraint = extractUsingTemplate("with unique index '", "'.", e.getMessage());
					newE = new UniqueConstraintException("Violação de UniqueKey. Chave:"+constraint, e, constraint);
					break;
				default:
					// Any other error code becomes a generic MultiOrmException that wraps the
					// original.
					newE = new MultiOrmException("Erro ocorrido durante a manipulação de dados no Banco de Dados SQL Server", e);
			}
			return newE;
		}
		catch (Exception re)
		{
			throw e;
		}
	}

	@Override
	public String getTipoDDL(Campo.TipoCampo tipo, Decimal tamanho, boolean identity)
	{
		switch(tipo)
		{
			case INTEGER : return " INT ";
			case LONG : return " BIGINT " + (identity ? " IDENTITY(1,1) " : "");
			// The precision text comes from Decimal.toString with the dot replaced by a comma. For
			// example, tamanho 10.2 gives " NUMERIC(10,2) ".
			case DECIMAL : return (" NUMERIC(" + tamanho + ") ").replace(".", ",");
			case DATA : return " DATETIME ";
			case HORA : return " DATETIME ";
			case TEXT : return " TEXT ";
			// Only the integer part of tamanho is used. The case-sensitive collation makes
			// comparisons on these columns distinguish letter case.
			case STRING : return " VARCHAR(" + tamanho.intValue() + ")" + " collate Latin1_General_CS_AS ";
		}
		// Reached only by a TipoCampo constant not listed in the switch.
		throw new MultiOrmException("Tipo de Dado " + tipo + " Não reconhecido pelo sistema na criação de Tabelas");
	}
	
	@Override
	public String criaIndice(Indice i)
	{
		// tipos: 0 = primary key, 1 = unique, 2 = index, demais = foreign key (4 = on delete cascade)
		if(i.getTipo() == 0)
		{
			// A primary key is built from the first field of the index only.
			return " ALTER TABLE " + i.getCampos().get(0).getTabela() + " ADD CONSTRAINT " + i.getNome() + " PRIMARY KEY (" + i.getCampos().get(0).getNome() + ") ";
		}
		else if(i.getTipo() == 1)
		{
			StringBuilder campos = new StringBuilder();
			int cont = 0;
			for(CampoDoIndice c : i.getCampos())
			{
				if(cont != 0)
					campos.append(", ");
				campos.append(c.getNome());
				cont++;
			}
			// All field names are joined with ", ", and the table name is taken from the first
			// field.
			return " CREATE UNIQUE INDEX " + i.getNome() + " ON " + i.getCampos().get(0).getTabela() + " (" + campos + ")";
		}
		else if(i.getTipo() == 2)
		{
			StringBuilder campos = new StringBuilder();
			int cont = 0;
			for(CampoDoIndice c : i.getCampos())
			{
				if(cont != 0)
					campos.append(", ");
				campos.append(c.getNome());
				cont++;
			}
			return " CREATE INDEX " + i.getNome() + " ON " + i.getCampos().get(0).getTabela() + " (" + campos + ") ";
		}
		else
		{
			// A foreign key uses only the first field and its referenced table and column. Type 4
			// additionally adds ON DELETE CASCADE.
			CampoDoIndice c = i.getCampos().get(0);
			String sql = " ALTER TABLE " + i.getCampos().get(0).getTabela() +
					     " ADD CONSTRAINT " + i.getNome() + " FOREIGN KEY (" + c.getNome() + ") REFERENCES " + c.getTabelaRel() + " (" + c.getCampoRel() + ") ";
			if(i.getTipo() == 4)
				sql += " ON DELETE CASCADE";
			return sql;
		}
	}
	
	@Override
	public String dropTable(String table, boolean cascade)
	{
		// The name is lowercased because the procedure matches tables on lower(name) = @tabela.
		if(cascade)
			return "exec DropTableCascade '"+table.toLowerCase()+"'";
		else
			return "DROP TABLE " + table;
	}
	
	@Override
	public String dropColuna(String tabela, String coluna)
	{
		return " ALTER TABLE " + tabela + " DROP COLUMN " + coluna;
	}
	
	@Override
	public String[] dropConstraint(String tabela, String constraint, int tipo)
	{
		// Types 3 and 1 also drop a companion constraint. For "uk_cli", type 1 drops both uk_cli
		// and MK_UK_CLI.
		if(tipo == 3)
			return new String[]{"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint ,
								"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint+"_mk"};
		else if(tipo == 1)
			return new String[]{"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint,
								"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint.toUpperCase().replace("UK", "MK_UK")};
		else
			return new String[]{"ALTER TABLE " + tabela + " DROP CONSTRAINT " + constraint};
	}
	
	@Override
	public String renameColumn(String tabela, String antigaColuna, String novaColuna)
	{
		// Table, old column and new name are all uppercased. For example, (cli, nm, nome) gives
		// sp_rename 'CLI.NM', NOME.
		return "sp_rename '"+tabela.toUpperCase()+"."+antigaColuna.toUpperCase()+"', "+novaColuna.toUpperCase();
	}
	
	@Override
	public String alterTableAddColumn(Campo f)
	{
		return "ALTER TABLE " + f.getTabela() + " ADD " + criaCampo(f);
	}
	
	@Override
	public String alterColumnForNotNull(Campo f)
	{
		// This mutates the caller's Campo before criaCampo runs, so the definition comes out as
		// required, and the flag stays set after return.
		f.setRequerido(true);
		return "ALTER TABLE " + f.getTabela() + " alter column " + criaCampo(f);
	}
	
	@Override
	public String alterColumnForNull(Campo f)
	{
		// The column definition follows whatever requerido state the Campo already holds.
		return "ALTER TABLE " + f.getTabela() + " alter column " + criaCampo(f);
	}
	
	@Override
	public String alterColumnType(Campo f)
	{
		return "ALTER TABLE " + f.getTabela() + " ALTER COLUMN " + criaCampo(f);
	}
	
	@Override
	public String[] alterSequence(String nome, Long inicio)
	{
		// Returns no statements, so there is nothing to run for sequences on this dialect.
		return new String[]{};
	}
	
	@Override
	public String[] startNewDataBase()
	{
		// Runs in order: drop any existing DropTableCascade, then recreate it. The procedure loops
		// a cursor over foreign keys that reference the table whose lowercase name matches the
		// argument. It executes each drop constraint and finally drops the table.
		return new String[]{
				/*DROP*/ " drop procedure DropTableCascade",
					/*TEXT*/	 " create procedure DropTableCascade(@tabela varchar(100)) " + 
								 " as " +
								 " begin " +
								 " \tdeclare @sql varchar(max) " +
								 " \tDECLARE cFKey CURSOR LOCAL FOR " +
								 " \t\t\t\tselect 'alter table ' + c.name + ' drop constraint ' + a.name as query from sysobjects a  " +
								 " \t\t\t\tinner join sysforeignkeys b on b.constid = a.id " +
								 " \t\t\t\tinner join sysobjects c on a.parent_obj = c.id " +
								 " \t\t\t\twhere rkeyid in (select id from sysobjects where lower(name) = @tabela) " +
								 " \tOPEN cFKey " +
								 " \tFETCH NEXT FROM cFKey INTO @sql " +
								 " \tWHILE @@FETCH_STATUS = 0 " +
								 " \tbegin " +
								 " \t\texec(@sql)" +
								 " \t\tFETCH NEXT FROM cFKey INTO @sql " +
								 " \tend " +
								 " \tCLOSE cFKey " +
								 " \tDEALLOCATE cFKey " +
								 " \texec('drop table ' + @tabela) " +
								 " end ",
		};
	}
	@Override
	public String getCodeDisableIdentityBeforeInsert(String tabela)
	{
		// ON lets an INSERT supply explicit identity values. SQL Server allows this on one table
		// per session at a time, so it must be followed by the OFF statement below.
		return "SET IDENTITY_INSERT " + tabela.toLowerCase() + " ON;";
	}
	@Override
	public String getCodeEnableIdentityAfterInsert(String tabela)
	{
		return "SET IDENTITY_INSERT " + tabela.toLowerCase() + " OFF;";
	}
}
