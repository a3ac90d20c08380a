/*
 * Drives record-by-record navigation for a registration screen over one entity's table, in two
 * modes. Outside search mode, primeiro, anterior, proximo and ultimo each build a one-row SQL
 * query with getSql, sorted ascending or descending, and read it through getRegistro. After busca
 * or colocarEmNavegacao load a list of ids, the same four methods only move posicaoAtual, and
 * atual loads the entity for that id with getObject, wrapping around at both ends. Helpers also
 * read and rewrite the entity's custom-field table, translate table and field names, and hold one
 * optional shared session for a transaction the caller manages.
 */
package sam.dao.kernel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.CustomizacaoException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.MultitecWarning;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa291;

public class TelaCadastroDAO extends DialogMultitecDAO {
	/** Armazena o Entidade deste dialog */
	private Class entidadeClass;

	/** Detentor do conjunto retornado por alguma busca **/
	private List<Long> resultadosBusca;
	/** informa se esta navegando em um resultado de busca **/
	private boolean navegaEmResultadoDeBusca;
	/** armazena qual a posicao atual na lista de busca **/
	private int posicaoAtual;
	/**
	 * Template entity: its getCampoId supplies the id column for busca and findById, and its class
	 * name fixes nomeTabela and aliasTabela.
	 */
	private EntidadeMultitec entidade;
	/**
	 * Size of the loaded search result, or 1 when a search or list did not switch to search mode;
	 * it stays null until busca succeeds or colocarEmNavegacao runs.
	 */
	private Integer qtdRegistroBusca = null;
	private String nomeTabela;
	/**
	 * Lower-cased class name with a trailing space, so class Abc gives "abc ", which can be
	 * followed directly by a join or Where.
	 */
	private String aliasTabela;

	/**
	 * Leaves the entity, the class, the table name and the alias null; only the entity constructor
	 * fills them.
	 */
	public TelaCadastroDAO() {
		
	}
	
	/**
	 * Rejects a null entity because the SQL builders read nomeTabela, aliasTabela and
	 * entidadeClass, which are all derived from it.
	 */
	public TelaCadastroDAO(EntidadeMultitec entidade) {
		super();
		if(entidade == null) {
			throw new MultitecRuntimeException("Entidade n\u00e3o informada para a navega\u00e7\u00e3o de tela");
		}
		
		this.entidade	= entidade;
		this.entidadeClass = entidade.getClass();
		nomeTabela = entidade.getClass().getSimpleName();
		aliasTabela = nomeTabela.toLowerCase()+" ";
	}

	/**
	 * Session held from beginTransaction until closeSession; the local session variables in other
	 * methods shadow this field.
	 */
	private Session session = null;
	
	/**
	 * Sets a static flag on Query, so it applies to every Query in the process until
	 * finalizeConnection clears it.
	 */
	public void inicialize() {
		Query.isClearVOInRollbackConnection = true;
	}
	
	public void finalizeConnection() {
		Query.isClearVOInRollbackConnection = false;
	}
	
	@Override
	protected Class getReferenceClass() {
		return null;
	}

	/**
	 * @throws BancoDadosException 
	 */
	public EntidadeMultitec primeiro(ParametrosWhere where, String join, String[] ordenacao) throws BancoDadosException {
		try {
			// In search mode only the position moves, and no SQL is run to choose the row.
			if(navegaEmResultadoDeBusca) {
				posicaoAtual = 0;		
				return atual();
			} else {
				// Ascending order limited to one result gives the first row that matches where.
				Query query = this.createQuery(getSql(where, join, ordenacao, false));
				query.setCacheableQuery(true);
				this.setParametrosWhere(query, where);
				query.setMaxResults(1);
				return getRegistro(query);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar primeiro registro no componente de navega\u00e7\u00e3o na tela", e);
		}
	}

	/**
	 * @throws BancoDadosException 
	 */
	public EntidadeMultitec anterior(ParametrosWhere where,
 ParametrosWhere whereRegistro,
									   String join, String[] ordenacao,
									   EntidadeMultitec atualEntidade) throws BancoDadosException {

		try {
			if(navegaEmResultadoDeBusca) {
				// Stepping back from position 0 gives -1, which wraps to ultimo; with three ids
				// the position becomes 2.
				posicaoAtual--;
				if(posicaoAtual < 0) { 
					return ultimo(where, join, ordenacao);
				} else {
					return atual();
				}
			} else {
				if(atualEntidade == null) {
					return ultimo(where, join, ordenacao);
				} else {
					// This is the caller's whereRegistro object itself, so the extra And condition
					// is added to that object and not to a copy.
					ParametrosWhere whereCompleto = whereRegistro;
					whereCompleto.addWhere("And", where);

					// desc set to true reverses every sort column, so the single row returned is
					// the first in reversed order among rows matching both conditions; when no row
					// matches, navigation wraps to the last record.
					Query query  = this.createQuery(getSql(whereCompleto, join, ordenacao, true));
					query.setCacheableQuery(true);
					this.setParametrosWhere(query, whereCompleto);
					query.setMaxResults(1);
					EntidadeMultitec registro = getRegistro(query);

					return registro==null ? ultimo(where, join, ordenacao) : registro;
				}
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar registro anterior no componente de navega\u00e7\u00e3o na tela", e);
		}
	}

	/**
	 * @throws BancoDadosException
	 */
	public EntidadeMultitec proximo(ParametrosWhere where, ParametrosWhere whereRegistro, String join, String[] ordenacao,
									   EntidadeMultitec atualEntidade) throws BancoDadosException {
		try {
			if(navegaEmResultadoDeBusca) {
				// Moving past the end wraps to primeiro, which resets the position to 0; with
				// three ids, position 2 becomes 3 and then 0.
				posicaoAtual++;
				if(posicaoAtual >= resultadosBusca.size()) {
					return primeiro(where, join, ordenacao);
				} else {
					return atual();
				}
			} else {
				if(atualEntidade == null) {
					return ultimo(where, join, ordenacao);
				} else {
					ParametrosWhere whereCompleto = whereRegistro;
					whereCompleto.addWhere("And", where);
					// Same combined condition as in anterior but sorted ascending, so when no row
					// matches, navigation wraps to the first record.
					Query query = this.createQuery(getSql(whereCompleto, join, ordenacao, false));
					query.setCacheableQuery(true);
					this.setParametrosWhere(query, whereCompleto);
					query.setMaxResults(1);
					EntidadeMultitec registro = getRegistro(query);
					return registro==null ? primeiro(where, join, ordenacao) : registro; 
				}
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pr\u00f3ximo registro no componente de navega\u00e7\u00e3o na tela", e);
		}
	}
	
	/**
	 * @throws BancoDadosException
	 */
	public EntidadeMultitec ultimo(ParametrosWhere where, String join, String[] ordenacao) throws BancoDadosException {
		try {
			if(navegaEmResultadoDeBusca) {
				// An empty list gives -1 here, and atual's list lookup then throws, which surfaces
				// as BancoDadosException.
				posicaoAtual = resultadosBusca.size() - 1;
				return atual();
			} else {
				Query query = this.createQuery(getSql(where, join, ordenacao, true));
				query.setCacheableQuery(true);
				this.setParametrosWhere(query, where);
				query.setMaxResults(1);
				return getRegistro(query);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar ultimo registro no componente de navega\u00e7\u00e3o na tela", e);
		}
	}

	/**
	 * Metodo para carregar campos do registro que sao utilizados apenas nas
	 * customizacoes
	 * 
	 * @param idEntidade
	 */
	public ListResultSet getRegistroCustomizado(Long idEntidade) {
		Session session = null;
		try {
			session = openSession();
			// The custom-field table is the entity's simple class name plus "aux", and its key
			// column adds "fk"; class Abc reads table Abcaux by column Abcauxfk.
			String tabelaAux = entidadeClass.getSimpleName() + "aux";
			Query query = session.createQuery("SELECT * FROM " + tabelaAux + " WHERE " + tabelaAux + "fk = :idEntidade");
			query.setParametro("idEntidade", idEntidade);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os registros customizados", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Para o <b>join</b> deve estar no formato JOIN ... ON ...
	 * 
	 * */
	public EntidadeMultitec busca(EntidadeMultitec entidadeBusca, ParametrosWhere where, ParametrosWhere whereCompleto, 
							   String[] ordenacao, String join, String joinCustom) throws Exception {
		Object resultado = null;
		try {
			// whereCompleto receives where as an And clause, and its text follows a fixed " Where
			// ", so that text must not be empty.
			whereCompleto.addWhere("And", where);
									  
			// monta ordenacao
			StringBuffer buffer = new StringBuffer("");
			if(ordenacao != null) {
				buffer.append(" Order By ");
				for(int i=0; i<ordenacao.length; i++) {
					if(i > 0) {
						buffer.append(", ");
					}
					buffer.append(ordenacao[i]);
				}
			}
			
			// Only the id column is selected; atual later loads each full entity one at a time.
			String selectSql = "Select "+entidade.getCampoId() + " ";
			String fromSql = "from " + nomeTabela + " as " + aliasTabela + (join==null? " " : join) +
					(joinCustom==null ? " " : joinCustom) + " Where ";

			Query query = this.createQuery(selectSql + fromSql +
									   		 (whereCompleto.getWhere()) + buffer);

			super.setParametrosWhere(query, whereCompleto);
			if (query != null) {
				// busca um registro a mais para detectar quando o limite de 100 e ultrapassado
				query.setMaxResults(101);
				
				this.resultadosBusca = new ArrayList<Long>(query.getList(MultiSQLType.LONG));
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao buscar registro", e);
		}

		// Outcomes by row count: 0 warns that nothing was found, 101 means more than 100 and
		// clears the list before warning, and any other count is compared with the size of the
		// whole table.
		if(this.resultadosBusca == null || this.resultadosBusca.size() == 0) {
			throw new MultitecWarning("Registro n\u00e3o encontrado");
		} else if(this.resultadosBusca.size() > 100) {
			this.resultadosBusca = null;
			throw new MultitecWarning("Busca retornou mais de 100 registros, favor refinar a consulta.");
		} else {
			Session session = openSession();
			// Counts the whole table without the search filter; a search that matched every row,
			// such as 40 ids in a 40-row table, is rejected and the list is cleared.
			Integer totalDeRegistros = (Integer)session.createQuery("Select count(*) from " + entidadeClass.getSimpleName()).getUniqueResult(MultiSQLType.INTEGER);
			closeSession(session);
			if(this.resultadosBusca.size() == totalDeRegistros) {
				this.resultadosBusca = null;
				throw new MultitecWarning("Busca retornou todos os registros existentes neste cadastro");
			} else {
				// Several ids switch on search-mode navigation; a single id is still shown through
				// atual, but navigation stays in query mode.
				if(this.resultadosBusca.size() > 1) {
					this.qtdRegistroBusca = this.resultadosBusca.size();
					this.navegaEmResultadoDeBusca = true;
				} else {
					this.navegaEmResultadoDeBusca = false;
					this.qtdRegistroBusca = 1;
				}
				
				this.posicaoAtual = 0;
				resultado = atual();
			}
		}
		return (EntidadeMultitec) resultado;
	}
	
	/**
	 * Keeps a reference to the caller's list, so later removals here change that list. Unlike
	 * busca, a list that covers the whole table does not fail: navigation stays in query mode with
	 * a count of 1.
	 */
	public EntidadeMultitec colocarEmNavegacao(List<Long> resultadosBusca) {
		try {
			this.resultadosBusca = resultadosBusca;
			if(this.resultadosBusca.size() > 1) {
				Session session = openSession();
				Integer totalDeRegistros = (Integer)session.createQuery("Select count(*) from " + entidadeClass.getSimpleName()).getUniqueResult(MultiSQLType.INTEGER);
				closeSession(session);
				if(this.resultadosBusca.size() == totalDeRegistros) {
					this.qtdRegistroBusca = 1;
					this.navegaEmResultadoDeBusca = false;
				} else {
					this.qtdRegistroBusca = this.resultadosBusca.size();
					this.navegaEmResultadoDeBusca = true;
				}
			} else {
				this.qtdRegistroBusca = 1;
				this.navegaEmResultadoDeBusca = false;
			}
			
			this.posicaoAtual = 0;
			return atual();
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao colocar sistema em modo navega\u00e7\u00e3o", e);
		}
	}
	
	/**
	 * Requires resultadosBusca to be loaded and posicaoAtual to lie within it; the id is resolved
	 * through getObject, and a null result means the row is gone.
	 */
	public EntidadeMultitec atual() throws Exception {
		try {
			Object idRegistro = resultadosBusca.get(posicaoAtual);
			EntidadeMultitec registro = getObject(entidadeClass, idRegistro);
			
			if(registro == null) {
				throw new MultitecWarning("O registro retornado pela consulta foi deletado por outro usuário");
			}
			return registro;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Para <b>join</b> pode colocar <b>null</b>
	 * se necess\u00e1rio pode migrar para o header/footer e colocar para pegar os join dependendo do idAparencia
	 * 
	 * */
	public EntidadeMultitec findById(ParametrosWhere where, String join, Object id) throws BancoDadosException {
		try {
			if(id == null) {
				return null;
			}
			// The id condition comes first and the caller's where is appended with And; a null id
			// returns null before any query is built.
			ParametrosWhere whereId = new ParametrosWhere(this.entidade.getCampoId() + " = :valorId", "valorId", id);
			whereId.addWhere("And", where);
			Query query = this.createQuery(getSql(whereId, join, null, false));
			query.setCacheableQuery(true);
			this.setParametrosWhere(query, whereId);
			query.setMaxResults(1);
			return getRegistro(query);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro da classe "+this.entidadeClass+" atrav\u00e9s do ID "+id, e);
		}
	}

	/**
	 * Para <b>join</b> pode colocar <b>null</b>
	 * se necessário pode migrar para o header/footer e colocar para pegar os join dependendo do idAparencia
	 * 
	 * */
	public EntidadeMultitec findByUniqueKey(ParametrosWhere where, String join) {
		try {
			if(where == null) return null;
			// Unlike findById, no one-row limit is set, so the where condition alone has to select
			// a single row for getUniqueResult.
			Query query = this.createQuery(getSql(where, join, null, false));
			query.setCacheableQuery(true);
			this.setParametrosWhere(query, where);
			return getRegistro(query);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro da classe "+this.entidadeClass+" atrav\u00e9s dos par\u00e2metros de Unique Key informados", e);
		}
	}
	
	/**
	 * Dever ir ao banco para tentar recuperar um registro mais atualizado deste
	 * @param id
	 * @throws BancoDadosException
	 */
	public EntidadeMultitec get(Long id) throws BancoDadosException {
		try {
			// Any failure is wrapped as a BancoDadosException without a message.
			return getObject(entidadeClass, id);
		} catch (Exception e) {
			throw new BancoDadosException(e);
		}
	}

	/** 
	 * Override para poder tirar da lista de resultados da busca o objeto apagado
	 */
	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		// In search mode the record's id is dropped from the list before the database delete runs.
		if (navegaEmResultadoDeBusca == true) {
			resultadosBusca.remove(multitec.getValorId());
		}
		super.delete(multitec);
	}

	/** 
	 * Seta modo de navegacao de Resultado de Busca
	 */
	public void setNavegaEmResultadoDeBusca(boolean navegaEmResultadoDeBusca) {
		// Leaving search mode also discards the id list, so it can only be entered again through
		// busca or colocarEmNavegacao.
		this.navegaEmResultadoDeBusca = navegaEmResultadoDeBusca;
		if(navegaEmResultadoDeBusca == false) {
			resultadosBusca = null;
		}
	}
	
	
	public void deletaRegistroList(EntidadeMultitec multitec) {
		/** Deleta o registro apagado do resultadosBusca, caso o user opte por navegar na busca*/
		if(this.isNavegaEmResultadoDeBusca() && this.resultadosBusca != null && resultadosBusca.size() > 0) {
			resultadosBusca.remove(multitec);
		}
	}
	
	/**
	 * Verifica se a lista ficou vazia; nesse caso sai do modo de navegacao no resultado da busca.
	 * */
	public boolean hasMoreElements() {
		// Expects a loaded list; an empty one ends search mode and clears the list, so callers can
		// fall back to query navigation.
		if(resultadosBusca.size() <= 0) {
			resultadosBusca = null;
			navegaEmResultadoDeBusca = false;
			return false;
		}
		return true;
	}
	
	/**
	 * Verifica se esta em modo de navegacao no resultado de uma busca
	 */
	public boolean isNavegaEmResultadoDeBusca() {
		return navegaEmResultadoDeBusca;
	}

	public Integer getQtdRegistroBusca() {
		return qtdRegistroBusca;
	}

	/** Busca pelo select para consultas no banco*/
	private String getSql(ParametrosWhere where, String join, String[] ordenacao, boolean desc) {
		
		// Produces text such as Select *  From Abc as abc  JOIN ... Where <where> Order By a asc ,
		// b asc ; with desc set to true, each column gets desc instead.
		StringBuffer buffer = new StringBuffer();
		buffer.append("Select * ");
		
		// from
		buffer.append(" From " + nomeTabela + " as " + aliasTabela);
		
		// join
		if(join != null) {
			buffer.append(" ").append(join).append(" ");
		}
		
		// where
		if(where != null) {
			buffer.append(" Where ").append(where.getWhere());
		}
		
		// ordenacao
		if(ordenacao != null) {
			buffer.append(" Order By ");
			
			for(int i=0; i<ordenacao.length; i++) {
				if(i > 0) {
					buffer.append(", ");
				}
				buffer.append(desc ? ordenacao[i] + " desc " : ordenacao[i] + " asc ");
			}
		}
		
		return buffer.toString();
	}
	
	
	public Query createQuery(String sql) {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery(sql);
		} finally {
			closeSession(session);
		}
	}

	public EntidadeMultitec getRegistro(Query query) throws Exception {
		// Reads at most one row as an entity; every caller except findByUniqueKey first limits the
		// query to one result.
		return (EntidadeMultitec) query.getUniqueResult(MultiSQLType.ENTIDADE);
	}
	
	public String traduzTabela(final String nome) {
		try {
			// Looks up a description by table name; a missing, empty or failing lookup returns the
			// name unchanged, and a found description is wrapped in single quotes.
			String descricao = RootDAO.factory.getAa12DAO().findDescricaoByNome(nome);
			if(descricao == null || descricao.length() == 0) {
				return nome;
			} else {
				return "'" + descricao + "'";
			}
		} catch(Exception ex) {
			return nome;
		}
	}
	
	public String traduzCampo(final String nome) {
		try {
			// Same fallback as traduzTabela, but the description is returned without quotes.
			String descricao = RootDAO.factory.getAa13DAO().findDescricaoByNome(nome);
			if(descricao == null || descricao.length() == 0) {
				return nome;
			} else {
				return descricao;
			}
		} catch(Exception ex) {
			return nome;
		}
	}

	public String findTabelaByUkName(final String nome) {
		return RootDAO.factory.getAa14DAO().findNomeTabelaByName(nome);
	}

	/**
	 * Replaces all custom values of one record in a single transaction: it deletes by the fk
	 * column and then runs one insert, and any failure rolls both back.
	 */
	public void salvarRegistroCustomizado(Long idEntidade, String tabela, Map<Aa291, Object> valores) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Primeiro excluo o registro e depois inclui os valores
			Query query = session.createQuery("DELETE FROM " + tabela + " WHERE " + tabela + "fk = :fk");
			query.setParametro("fk", idEntidade);
			query.executeUpdate();
			
			if (valores.size() > 0) {
				// Each key's Aa291 name serves as both column name and parameter name; keys n1 and
				// n2 give INSERT INTO T (Tfk,n1,n2) VALUES(:fk,:n1,:n2). An empty map leaves the
				// record with no row.
				StringBuilder builder = new StringBuilder("INSERT INTO " + tabela + " (");
				StringBuilder builder1 = new StringBuilder(" VALUES(");
				builder.append(tabela + "fk");
				builder1.append(":fk");
				
				for (Aa291 aa : valores.keySet()) {
					builder.append(",").append(aa.getAa291nome());
					builder1.append(",").append(":").append(aa.getAa291nome());
				}
				builder.append(")");
				builder1.append(")");
				
				Query query1 = session.createQuery(builder.toString() + builder1.toString());
				query1.setParametro("fk", idEntidade);
				
				// Parameters are bound by name, so this second pass over keySet does not have to
				// follow the first pass's order.
				for (Aa291 aa : valores.keySet()) {
					query1.setParametro(aa.getAa291nome(), valores.get(aa));
				}
				query1.executeUpdate();
			}
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new CustomizacaoException("Erro ao salvar registro customizado no Banco de Dados", e);
		} finally {
			closeSession(session);
		}
	}

	// Métodos para transaction unica.
	public void beginTransaction() {
		// Opens the shared session; call commit or rollback and then closeSession, which also
		// clears the field.
		this.session = openSession();
		session.beginTransaction();
	}
	
	public void commit() {
		// Without an earlier beginTransaction, commit and rollback do nothing.
		if(this.session != null) {
			commit(this.session);
		}
	}
	
	public void rollback() {
		if(this.session != null) {
			rollback(this.session);
		}
	}
	
	public void closeSession() {
		closeSession(this.session);
		this.session = null;
	}

}
