/*
 * Loads EntidadeMultitec entities by id, by a parent column (lazy sets), or by matching a unique
 * key recorded in the Aa12/Aa13/Aa14/Aa141 metadata rows. findByUk and findIdByUk join a list of
 * ParametrosWhere into one AND-ed WHERE clause, then bind the same list as the query's parameters.
 * The list comes from the table's registered unique key; for findIdByUk only, it falls back to
 * every column not ending in "id" or "versao". A column that refers to another table is resolved
 * recursively: the related entity is looked up with findByUk and its id becomes the value. Each
 * query opens its own session and closes it in finally.
 */
package sam.dao.kernel;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtilsBean;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.PersistSet;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;

public class EntidadeMultitecDAO extends RootDAO {

	@Override
	protected Class getReferenceClass() {
		return null;
	}

	/**
	 * Any lookup failure is rethrown as BancoDadosException naming the class and the id.
	 */
	public EntidadeMultitec getInstancia(Class classe, Object id) {
		try {
			return super.getObject(classe, id);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao Obter Instância da Classe " + classe + " de Id" + id + " no banco de dados",e);
		}
	}

	/**
	 * Carrega os objetos de uma lista da respectiva classe e retorna o mesmo
	 * @param entidade entidade principal
	 * @param atributoClasseEntidade nome do atributo na classe que retorna a collection
	 * @param classeListaPendente classe da lista a ser retornada
	 * @return Set carregado com a lista de objetos do banco
	 */
	public Set getSetLazy(EntidadeMultitec entidade, String atributoClasseEntidade, Class classeListaPendente) {
		Set set = null;
		ResultSetControl resultSet = null;
		Session session= null;
		EntidadeMultitec elementoLista = null;
		String joinSelect = null;
		StringBuilder select = null;
		StringBuilder where = null;
		try {
			//Se a entidade ainda nao foi salva, retorna o set vazio
			if(entidade.getValorId()==null){
				return set = new PersistSet<>(classeListaPendente);
			}
			session = super.openSession();

			//Prepara a lista a ser retornada
			set = new PersistSet<>(classeListaPendente);
           	// This instance is built only to ask ormGetSelect for the column list aliased with the
           	// lowercase class name; the class needs a public no-arg constructor, or the failure
           	// surfaces as RuntimeException.
           	elementoLista = (EntidadeMultitec) classeListaPendente.newInstance();
           	final String nomeTabela = classeListaPendente.getSimpleName();
           	final String nomeTabelaMinusculo = nomeTabela.toLowerCase();
           	joinSelect = elementoLista.ormGetSelect(nomeTabelaMinusculo);

           	//prepara o sql
			select = new StringBuilder("Select ");
			select.append(joinSelect);
			select.append(" From ");
			select.append(classeListaPendente.getSimpleName());
			select.append(" as ");
			select.append(nomeTabelaMinusculo);
			where = new StringBuilder(" where ");
			where.append(atributoClasseEntidade);
			where.append(" = ");
			where.append(entidade.getValorId());

			// Example: class Abc, attribute abc01pai, parent id 7 gives "Select <cols> From Abc as
			// abc where abc01pai = 7"; the id is appended as text, not bound as a parameter.
			Query query = session.createQuery(select.append(where).toString());
			resultSet = query.getResultSetControl();
			while (resultSet.next()) {
				// Each row fills a fresh instance, which is added to the PersistSet typed with the
				// list's class.
				EntidadeMultitec entidadeRetorno = (EntidadeMultitec) classeListaPendente.newInstance();
				entidadeRetorno.ormQueryCreate(resultSet, 0);
				set.add(entidadeRetorno);
			}
			return set;
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista Lazy da classe " + classeListaPendente.getName(), e);
		} finally {
			try {
				// Errors on close are swallowed so closeSession below still runs.
				resultSet.close();
			} catch (Exception e) {
			}
			closeSession(session);
		}
	}


	/**
	 * Localiza a entidade pela chave única (UK) cadastrada em Aa14.
	 */
	@SuppressWarnings("unchecked")
	public <T extends EntidadeMultitec> T findByUk(
			T entidade) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// The table is taken to be the entity's simple class name; the metadata lookup compares it
		// in upper case.
		final String nomeTabela = entidade.getClass().getSimpleName();
		List<ParametrosWhere> parametrosWhere = criarWheresParaBuscaPelaUk(entidade, nomeTabela);
		// Null means either that no unique key is registered or that a referenced entity could not
		// be found; in both cases no query is run.
		if (parametrosWhere == null) {
			return null;
		}

		// Example: key columns abc01codigo (type "$") and abc01emp give " WHERE
		// UPPER(abc01codigo) = :abc01codigo AND  abc01emp = :abc01emp".
		StringBuilder sql = new StringBuilder(" WHERE ");
		boolean primeiroWhere = true;
		for (ParametrosWhere pwhere : parametrosWhere) {
			if (!primeiroWhere) {
				sql.append(" AND ");
			}
			sql.append(pwhere.getWhere());
			primeiroWhere = false;
		}

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" Select * " + " FROM  " + nomeTabela + sql);
			for (ParametrosWhere pwhere : parametrosWhere) {
				query.setParametrosWhere(pwhere);
			}
			query.setMaxResults(1);
			return (T) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro pela chave única na tabela " + entidade.getClass().getSimpleName(), e);
		} finally {
			closeSession(session);
		}
	}
	
	public Long findIdByUk(
			EntidadeMultitec entidade) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		String nomeTabela = entidade.getClass().getSimpleName();
		// Tables with no registered key are matched on all of their ordinary columns instead.
		List<ParametrosWhere> parametrosWhere = criarWheresParaBuscaPelaUk(entidade, nomeTabela);

		// Procura pelos campos uk se não tiver a uk em Aa14
		if (parametrosWhere == null) {
			parametrosWhere = criarWheresParaBuscaPelosCampos(entidade, nomeTabela);
			if (parametrosWhere == null) {
				return null;
			}
		}

		StringBuilder sql = new StringBuilder(" WHERE ");
		boolean primeiroWhere = true;
		for (ParametrosWhere pwhere : parametrosWhere) {
			if (!primeiroWhere) {
				sql.append(" AND ");
			}
			sql.append(pwhere.getWhere());
			primeiroWhere = false;
		}

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					" Select " + nomeTabela +  "id " + " FROM  " + nomeTabela + sql);
			for (ParametrosWhere pwhere : parametrosWhere) {
				query.setParametrosWhere(pwhere);
			}
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro pela chave única na tabela " + entidade.getClass().getSimpleName(), e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Cria uma lista de ParametrosWhere para a busca pela uk.
	 * Procura a uk em Aa14 e, se for encontrada, monta os parâmetros com os campos da uk
	 */
	private <T extends EntidadeMultitec> List<ParametrosWhere> criarWheresParaBuscaPelaUk(T entidade, String nomeTabela) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// Returns the key's columns as equality conditions, each carrying the entity's current
		// value.
		Aa14 uk = findUkByAa12nome(nomeTabela);
		if (uk == null) {
			return null;
		}
		List<ParametrosWhere> parametrosWhere = new ArrayList<ParametrosWhere>();
		for (Aa141 aa141 : uk.getAa141s()) {
			Aa13 aa13 = aa141.getAa13ByAa141campo();
			String nomeColuna = aa13.getAa13nome();
			// Columns of type "$" are compared as UPPER(column); String values are upper-cased
			// below for every column type.
			boolean ignorarCaixaNaBusca = aa13.getAa13tipo().equals("$");
			Object valor = null;
			if (aa13.getAa13() != null) {
				//Campo com FK: o valor vem da entidade relacionada, localizada pela uk
				for (Relacionamento rel : entidade.ormGetAllRelacionamentos()) {
					if (rel.getColunaObjeto().equalsIgnoreCase(nomeColuna)) {
						EntidadeMultitec fk = (EntidadeMultitec)
								BeanUtilsBean.getInstance().getPropertyUtils().getProperty(entidade,
										rel.getJoinName());
						if (fk != null) {
							//Procura a entidade fk através da uk
							EntidadeMultitec foundEntidade = findByUk(fk);
							if (foundEntidade != null) {
								valor = foundEntidade.getValorId();
							} else {
								return null;
							}
						} else {
							valor = null;
						}
					}
				}
			} else {
				valor = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(entidade, nomeColuna);
			}
			if (valor instanceof String) {
				valor = ((String) valor).toUpperCase();
			}
			// The parameter name equals the column name, which is how setParametrosWhere matches
			// the ":name" placeholder in the fragment.
			ParametrosWhere w = new ParametrosWhere(((ignorarCaixaNaBusca) ? " UPPER(" : " ") + nomeColuna + ((ignorarCaixaNaBusca) ? ")" : "") + " = :" + nomeColuna, nomeColuna, valor);
			parametrosWhere.add(w);
		}
		return parametrosWhere;
	}

	/**
	 * Encontra a chave única em Aa14 da tabela indicada
	 */
	@SuppressWarnings("unchecked")
	private Aa14 findUkByAa12nome(String nomeTabela) {
		Session session = null;
		try {
			session = openSession();
			// Joins the key to its columns and their Aa13 definitions; aa14tipo is bound to 1 for
			// the unique key, and only the first key found is used.
			String sql = " Select * "
					+ " from Aa14 as aa14  "
					+ "INNER JOIN FETCH aa14.aa141s as aa141s INNER JOIN FETCH aa141s.aa13ByAa141campo as aa13 "
					+ " INNER JOIN Aa12 ON aa12id = aa14tabela WHERE UPPER(aa12nome) = :aa12nome  "
					+ "AND aa14tipo = :uk";

			Query query = session.createQuery(sql);
			query.setParametro("aa12nome", nomeTabela.toUpperCase());
			query.setParametro("uk", 1);

			List<Aa14> ukLista = query.getList(MultiSQLType.ENTIDADE);
			if (ukLista.size() == 0) {
				return null;
			}
			return ukLista.get(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os Indices da tabela " + nomeTabela, e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Cria uma lista de ParametrosWhere para a busca pelos campos não chave.
	 * Procura os campos da tabela informada e, se forem encontrados, monta os parâmetros com os valores da entidade.
	 */
	private <T extends EntidadeMultitec> List<ParametrosWhere> criarWheresParaBuscaPelosCampos(T oEntidade, String nomeTabela) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// Same construction as criarWheresParaBuscaPelaUk, but over every column returned by
		// findCamposByAa12nome.
		List<Aa13> campos = findCamposByAa12nome(nomeTabela);
		if (campos == null) {
			return null;
		}
		List<ParametrosWhere> parametrosWhere = new ArrayList<ParametrosWhere>();
		Object valor = null;
		for (Aa13 aa13 : campos) {
			String nomeColuna = aa13.getAa13nome();
			boolean ignorarCaixaNaBusca = aa13.getAa13tipo().equals("$");
			valor = null;
			if (aa13.getAa13() != null) {
				//Campo com FK: o valor vem da entidade relacionada, localizada pela uk
				for (Relacionamento rel : oEntidade.ormGetAllRelacionamentos()) {
					if (rel.getColunaObjeto().equalsIgnoreCase(nomeColuna)) {
						EntidadeMultitec fk = (EntidadeMultitec)
								BeanUtilsBean.getInstance().getPropertyUtils().getProperty(oEntidade,
										rel.getJoinName());
						if (fk != null) {
							//Procura a entidade fk através da uk
							EntidadeMultitec foundEntidade = findByUk(fk);
							if (foundEntidade != null) {
								valor = foundEntidade.getValorId();
							} else {
								return null;
							}
						} else {
							valor = null;
						}
					}
				}
			} else {
				valor = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(oEntidade, nomeColuna);
			}
			if (valor instanceof String) {
				valor = ((String) valor).toUpperCase();
			}
			ParametrosWhere w = new ParametrosWhere(((ignorarCaixaNaBusca) ? " UPPER(" : " ") + nomeColuna + ((ignorarCaixaNaBusca) ? ")" : "") + " = :" + nomeColuna, nomeColuna, valor);
			parametrosWhere.add(w);
		}
		return parametrosWhere;
	}

	/**
	 * Encontra os campos não chave na tabela indicada
	 */
	@SuppressWarnings("unchecked")
	private List<Aa13> findCamposByAa12nome(String nomeTabela) {
		Session session = null;
		try {
			session = openSession();
			// The NOT LIKE filters drop columns ending in "id" or "versao", so the id and version
			// columns are not compared.
			String sql = " Select * "
					+ " from Aa13 as aa13  "
					+ "INNER JOIN Aa12 ON aa12id = aa13tabela WHERE UPPER(aa12nome) = :aa12nome  "
					+ "AND aa13nome NOT LIKE '%id' AND aa13nome NOT LIKE '%versao' ";
			Query query = session.createQuery(sql);
			query.setParametro("aa12nome", nomeTabela.toUpperCase());

			List<Aa13> listaCampos = query.getList(MultiSQLType.ENTIDADE);
			// An empty column list becomes null, which makes findIdByUk return null.
			if (listaCampos.size() == 0) {
				return null;
			}
			return listaCampos;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os Indices da tabela " + nomeTabela, e);
		} finally {
			closeSession(session);
		}
	}
}
