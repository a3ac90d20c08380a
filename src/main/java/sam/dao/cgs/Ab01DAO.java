package sam.dao.cgs;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.base.Ab01DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import cadastro.Ab01;
import cadastro.Parametro;

/**
 * DAO for Ab01 parameter rows. Generic writes are blocked here, so only the specific methods below
 * can persist or remove a row.
 */
public class Ab01DAO extends Ab01DAOBase {

	/**
	 * Deleting by id is refused. Callers must use deleteEspecificoBOParametro instead.
	 */
	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir parâmetros através deste método utilize o Businnes Object");
	}
	
	@Override
	public void delete(EntidadeMultitec abstractEntidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir parâmetros através deste método utilize o Businnes Object");
	}
	
	/**
	 * All generic save paths throw. Inherited code that calls save, update or saveOrUpdate on this
	 * DAO will fail at runtime.
	 */
	@Override
	public void save(EntidadeMultitec abstractEntidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido atualizar parâmetros através deste método utilize o Businnes Object");
	}
	
	@Override
	public void saveOrUpdate(EntidadeMultitec abstractEntidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido atualizar parâmetros através deste método utilize o Businnes Object");
	}
	
	@Override
	public void update(EntidadeMultitec abstractEntidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido atualizar parâmetros através deste método utilize o Businnes Object");
	}
	
	/**
	 * Calls super directly to skip this class's throwing override. This is the only save route
	 * this class exposes.
	 */
	public void salvarEspecificoBOParametro(Ab01 ab01) throws Exception {
		super.saveOrUpdate(ab01);
	}
	
	/**
	 * Calls super directly, like the save method, to skip the throwing delete override.
	 */
	public void deleteEspecificoBOParametro(Ab01 ab01) throws Exception {
		super.delete(ab01);
	}
	
	/**
	 * Localiza todos os registros de Ab01 por Empresas
	 * 
	 * @return List <Ab01>
	 * @throws BancoDadosException 
	 */
	public List <Ab01> findByEmpresa() throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// getWherePadrao receives the connector word to use. It gets "WHERE" here because the
			// query has no other condition.
			String ab01sql = "SELECT * FROM Ab01 " + getWherePadrao("WHERE") + " ORDER BY ab01aplic, ab01ccp";
			Query ab01query = session.createQuery(ab01sql);
			
			return ab01query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetros por empresa - Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * localiza o registro de Ab01 por Empresa através de ab01ccp e ab01aplic
	 * 
	 * @param ab01ccp - Código único do parâmetro
	 * @param ab01aplic - Código do aplicativo do parâmetro
	 * @return Ab01
	 */
	public Ab01 findByUniqueKeyAndEmpresa(String ab01ccp, String ab01aplic, Long aa65id) {
		Session session = null;

		try {
			session = openSession();

			// This lookup filters by the given aa65id instead of getWherePadrao. Both sides go
			// through UPPER, so the caller's case does not matter.
			String sql = "SELECT * FROM Ab01 WHERE UPPER(ab01ccp) = UPPER(:ccp) AND UPPER(ab01aplic) = UPPER(:aplic) AND ab01empresa = :aa65id";
			Query query = session.createQuery(sql);
			
			query.setParametro("ccp", ab01ccp);
			query.setParametro("aplic", ab01aplic);
			query.setParametro("aa65id", aa65id);			
			
			return (Ab01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única e empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	

	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ab01ccp e ab01aplic
	 * 
	 * @param ccp - Código único do parâmetro
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return String - Conteúdo do registro
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	@Custom(projeto="Cliente Norte , Cliente Sul")
	public String findOneStringByCcp(String ccp, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			// ab01conteudo is the second selected column, so the content is read from res[1]
			// below. Only the column side is UPPERed, so the bound values must already be
			// uppercase.
			String sql = "SELECT ab01id, ab01conteudo FROM Ab01 ab01 WHERE UPPER(ab01ccp) = :ccp AND UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			// Null becomes "" rather than a null bind, so the comparison still runs and simply
			// matches no row.
			query.setParametro("ccp", ccp != null ? ccp.toUpperCase() : "");
			query.setParametro("aplic", aplic != null ? aplic.toUpperCase() : "");

			Object[] res = (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
			// The Parametro definition is looked up with the caller's original case, not the
			// uppercased value.
			Parametro parametro = Ab01.getParametro(aplic, ccp);

			// Without a Parametro definition, no validation happens and a missing row or empty
			// content just returns null.
			if (parametro != null) {
				// A missing row is checked before empty content. A required parameter that was
				// never registered reports "não foi cadastrado", not "sem conteúdo".
				if (res == null) {
					if (parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}

					return null;
				} else if (res[1] == null) {
					if (parametro.isConteudoObrigatorio()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}

					return null;
				}
			}

			return res == null || res[1] == null ? null : res[1].toString();

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo String - Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	

	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ab01ccp e ab01aplic
	 * 
	 * @param ccp - Código único do parâmetro
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Date - Conteúdo do registro
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public Date findOneDateByCcp(String ccp, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT ab01id, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = :ccp AND UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccp", ccp != null ? ccp.toUpperCase() : "");
			query.setParametro("aplic", aplic != null ? aplic.toUpperCase() : "");

			Object[] res = (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
			Parametro parametro = Ab01.getParametro(aplic, ccp);

			if (parametro != null) {
				if (res == null) {
					if (parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}

					return null;
				} else if (res[1] == null) {
					if (parametro.isConteudoObrigatorio()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}

					return null;
				}
			}

			// Content must be in dd/MM/yyyy form. For example, "05/03/2021" gives 5 March 2021 at
			// 00:00 in the default time zone. Any other text fails to parse and is reported as
			// BancoDadosException.
			return res == null || res[1] == null ? null : new SimpleDateFormat("dd/MM/yyyy").parse((String) res[1]);

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo Date na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ab01ccp e ab01aplic
	 * 
	 * @param ccp - Código único do parâmetro
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Decimal - Conteúdo do registro
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	@Custom(projeto="Cliente Norte, Cliente Leste, Cliente Oeste")
	public Decimal findOneDecimalByCcp(String ccp, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT ab01id, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = :ccp And UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccp", ccp != null ? ccp.toUpperCase() : "");
			query.setParametro("aplic", aplic != null ? aplic.toUpperCase() : "");

			Object[] res = (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
			Parametro parametro = Ab01.getParametro(aplic, ccp);

			if (parametro != null) {
				if (res == null) {
					if (parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}

					return null;
				} else if (res[1] == null) {
					if (parametro.isConteudoObrigatorio()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}

					return null;
				}
			}
			
			// The text is passed as is to Decimal. Text that Decimal cannot read ends up as
			// BancoDadosException.
			return res == null || res[1] == null ? null : new Decimal(res[1].toString());

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo Decimal na tabela Ab01", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ab01ccp e ab01aplic
	 * 
	 * @param ccp - Código único do parâmetro
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Hora - Conteúdo do registro
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public Time findOneHoraByCcp(String ccp, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT ab01id, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = :ccp AND UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccp", ccp != null ? ccp.toUpperCase() : "");
			query.setParametro("aplic", aplic != null ? aplic.toUpperCase() : "");

			Object[] res = (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
			Parametro parametro = Ab01.getParametro(aplic, ccp);

			if (parametro != null) {
				if (res == null) {
					if (parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}

					return null;
				} else if (res[1] == null) {
					if (parametro.isConteudoObrigatorio()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}

					return null;
				}
			}

			// Content must be in HH:mm form. For example, "08:30" gives a Time of 08:30 on 1
			// January 1970, default time zone.
			return res == null || res[1] == null ? null : new Time(new SimpleDateFormat("HH:mm").parse((String) res[1]).getTime());

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo Hora na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	@Custom (projeto="Cliente Oeste")
	public List<Ab01> findBetweenCcp(String ccpInicial, String ccpFinal, String aplicativo) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			
			// BETWEEN is inclusive on both ends and compares strings. For example, "P01" to "P10"
			// also returns "P05A" but not "P2".
			String sql = "SELECT * FROM Ab01 WHERE UPPER(ab01ccp) BETWEEN :ccpInicial AND :ccpFinal AND UPPER(ab01aplic) = :aplicativo " + getWherePadrao("AND") + " ORDER BY ab01ccp";
			Query query = session.createQuery(sql);
			// Null bounds are bound as null, so that side of BETWEEN matches no row and the list
			// comes back empty.
			query.setParametro("ccpInicial", ccpInicial == null ? null : ccpInicial.toUpperCase());
			query.setParametro("ccpFinal", ccpFinal == null ? null : ccpFinal.toUpperCase());
			query.setParametro("aplicativo", aplicativo == null ? null : aplicativo.toUpperCase());
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar faixa de registros na tabela Ab01 no intervalo de ccp informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo dos registros de Ab01 por Empresa através de ccps e aplic em uma única consulta
	 *  
	 * @param ccps - Vetor com os códigos únicos dos parâmetros
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Map - Conteúdos dos registros localizados via chave
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public Map<String, Date> findDateByCcp(String[] ccps, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			// The whole array is bound to the IN list. Unlike the single lookups, aplic is bound
			// without toUpperCase, so only an uppercase aplic can match UPPER(ab01aplic).
			String sql = "SELECT ab01ccp, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) IN (:ccps) And UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccps", ccps != null ? ccps : "");
			query.setParametro("aplic", aplic != null ? aplic : "");
			
			ListResultSet lrs = query.getListResultSet();

			// When no row is found, a required code is reported as not registered; otherwise this
			// returns null instead of an empty map.
			if (lrs == null || lrs.size() == 0) {
				for (String ccp : ccps != null ? ccps : new String[0]) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
				return null;
			}

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Map<String, Date> retorno = new HashMap<String, Date>();

			for (int i = 0 ; i < lrs.size() ; i++) {
				String conteudo = lrs.getString(i, "ab01conteudo");
				// Map keys are uppercased. Callers must look up results with uppercase codes.
				String ccp = lrs.getString(i, "ab01ccp").toUpperCase();
				Parametro parametro = Ab01.getParametro(aplic, ccp);
				
				// Missing content is an error only for parameters whose definition requires
				// content. Otherwise a null date is stored under the code.
				if (parametro != null && parametro.isConteudoObrigatorio()) {
					if (conteudo == null) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}
				}

				retorno.put(ccp, conteudo == null ? null : sdf.parse(conteudo));
			}

			// The per-code check runs only when the row count differs from the number of codes
			// asked for. For example, 3 codes with 2 rows triggers the check, while 3 codes with 3
			// rows skips it.
			if (lrs.size() != ccps.length) {
				for (String ccp	: ccps) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					// containsKey uses the code as the caller passed it, while keys are uppercase.
					// A lowercase code is therefore never found here.
					if (parametro != null && parametro.isRequerido() && ! retorno.containsKey(ccp)) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
			}

			return retorno;

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar conteúdos tipo data na tabela Ab01", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ccp, aplic e empresa
	 * 
	 * @param ab01ccp - Código único do parâmetro
	 * @param ab01aplic - Código do aplicativo do parâmetro
	 * @param aa65id id da empresa
	 * @return Date - Conteúdo do registro
	 * @throws BancoDadosException 
	 */
	public Date findDateByCcpAndEmpresa(String ab01ccp, String ab01aplic, Long aa65id) {
		Session session = null;

		try {
			session = openSession();

			// This is scoped by aa65id rather than getWherePadrao, and it keeps at most one row
			// through setMaxResults. Content uses the dd/MM/yyyy form.
			String sql = "SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = UPPER(:ccp) AND UPPER(ab01aplic) = UPPER(:aplic) AND ab01empresa = :aa65id";
			Query query = session.createQuery(sql);
			query.setParametro("ccp", ab01ccp);
			query.setParametro("aplic", ab01aplic);
			query.setParametro("aa65id", aa65id);
			query.setMaxResults(1);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String value = (String) query.getUniqueResult(MultiSQLType.STRING);
			
			return value == null ? null : sdf.parse(value);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo Date por empresa na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza horários de Ab01 por Empresa através de ab01ccps e ab01aplic
	 * 
	 * @param ccps - Vetor com os códigos únicos dos parâmetros 
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Map - Conteúdos dos registros localizados via chave
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public Map<String, Time> findHoraByCcp(String[] ccps, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT ab01ccp, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) IN (:ccps) And UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccps", ccps != null ? ccps : "");
			query.setParametro("aplic", aplic != null ? aplic : "");

			ListResultSet lrs = query.getListResultSet();

			if (lrs == null || lrs.size() == 0) {
				for (String ccp : ccps != null ? ccps : new String[0]) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
				return null;
			}

			// This uses the same HH:mm parsing as findOneHoraByCcp. For example, "17:45" becomes a
			// Time of 17:45 on 1 January 1970.
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			Map<String, Time> retorno = new HashMap<String, Time>();

			for (int i = 0 ; i < lrs.size() ; i++) {
				String conteudo = lrs.getString(i, "ab01conteudo");
				String ccp = lrs.getString(i, "ab01ccp").toUpperCase();
				Parametro parametro = Ab01.getParametro(aplic, ccp);

				if (parametro != null && parametro.isConteudoObrigatorio()) {
					if (conteudo == null) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}
				}

				// Null content is stored as a null entry, so containsKey still treats the code as
				// found.
				retorno.put(ccp, conteudo == null ? null : new Time(sdf.parse(conteudo).getTime()));
			}

			if (lrs.size() != ccps.length) {
				for (String ccp	: ccps) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido() && ! retorno.containsKey(ccp)) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
			}

			return retorno;

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar conteúdos tipo hora na tabela Ab01", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ab01ccps e ab01aplic
	 *  
	 * @param ccps - Vetor com os códigos únicos dos parâmetros
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Map<String, String> - Conteúdo dos registros localizados via chave
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public Map<String, String> findStringByCcp(String[] ccps, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT ab01ccp, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) IN (:ccps) And UPPER(ab01aplic) = :aplic" + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccps", ccps != null ? ccps : "");
			query.setParametro("aplic", aplic != null ? aplic : "");
			
			ListResultSet lrs = query.getListResultSet();

			if (lrs == null || lrs.size() == 0) {
				for (String ccp : ccps != null ? ccps : new String[0]) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
				return null;
			}

			Map<String, String> retorno = new HashMap<String, String>();

			for (int i = 0 ; i < lrs.size() ; i++) {
				String conteudo = lrs.getString(i, "ab01conteudo");
				String ccp = lrs.getString(i, "ab01ccp").toUpperCase();
				Parametro parametro = Ab01.getParametro(aplic, ccp);

				if (parametro != null && parametro.isConteudoObrigatorio()) {
					if (conteudo == null) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}
				}

				// The content is stored as raw text. A null value still counts as a registered
				// code in the check below.
				retorno.put(ccp, conteudo);
			}

			if (lrs.size() != ccps.length) {
				for (String ccp	: ccps) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido() && ! retorno.containsKey(ccp)) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
			}

			return retorno;
		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar conteúdos tipo String na tabela Ab01", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ab01ccp e ab01aplic
	 * 
	 * @param ccps - Vetor com os códigos únicos dos parâmetros
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return Map<String, Decimal> - Conteúdo dos registros localizados via chave
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public Map<String, Decimal> findDecimalByCcp(String[] ccps, String aplic) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			// getWherePadrao receives "And" here, while other queries pass "AND". SQL keywords are
			// case-insensitive, so both read the same.
			String sql = "SELECT ab01ccp, ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) IN (:ccps) AND UPPER(ab01aplic) = :aplic" + getWherePadrao("And");
			Query query = session.createQuery(sql);
			
			query.setParametro("ccps", ccps != null ? ccps : "");
			query.setParametro("aplic", aplic != null ? aplic : "");

			ListResultSet lrs = query.getListResultSet();

			if (lrs == null || lrs.size() == 0) {
				for (String ccp : ccps != null ? ccps : new String[0]) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido()) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
				return null;
			}

			Map<String, Decimal> retorno = new HashMap<String, Decimal>();

			for (int i = 0 ; i < lrs.size() ; i++) {
				String conteudo = lrs.getString(i, "ab01conteudo");
				String ccp = lrs.getString(i, "ab01ccp").toUpperCase();
				Parametro parametro = Ab01.getParametro(aplic, ccp);

				if (parametro != null && parametro.isConteudoObrigatorio()) {
					if (conteudo == null) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " está sem conteúdo.");
					}
				}

				// Each content string becomes a Decimal. One value that cannot be read aborts the
				// whole map with BancoDadosException.
				retorno.put(ccp, conteudo == null ? null : new Decimal(conteudo));
			}

			if (lrs.size() != ccps.length) {
				for (String ccp	: ccps) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido() && ! retorno.containsKey(ccp)) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
			}

			return retorno;
		
		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar conteúdos tipo Decimal na tabela Ab01", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ccp e aplic
	 * 
	 * @param ab01ccp - Código único do parâmetro
	 * @param ab01aplic - Código do aplicativo do parâmetro
	 * @return String - Conteúdo do registro
	 * @throws BancoDadosException 
	 */
	public String findStringByCcp(String ab01ccp, String ab01aplic) {
		Session session = null;

		try {
			session = openSession();

			// There is no Parametro validation here. A missing row or empty content both simply
			// return null.
			String sql = "SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = UPPER(:ccp) AND UPPER(ab01aplic) = UPPER(:aplic) " + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			query.setParametro("ccp", ab01ccp);
			query.setParametro("aplic", ab01aplic);
			// At most one row is fetched, so getUniqueResult never sees several matching rows.
			query.setMaxResults(1);
						
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo String por empresa na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ccp, aplic e empresa
	 * 
	 * @param ab01ccp - Código único do parâmetro
	 * @param ab01aplic - Código do aplicativo do parâmetro
	 * @param aa65id id da empresa
	 * @return String - Conteúdo do registro
	 * @throws BancoDadosException 
	 */
	public String findStringByCcpAndEmpresa(String ab01ccp, String ab01aplic, Long aa65id) {
		Session session = null;

		try {
			session = openSession();

			// This is restricted to the given aa65id, not to getWherePadrao, and it takes at most
			// one row.
			String sql = "SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = UPPER(:ccp) AND UPPER(ab01aplic) = UPPER(:aplic) AND ab01empresa = :aa65id";
			Query query = session.createQuery(sql);
			query.setParametro("ccp", ab01ccp);
			query.setParametro("aplic", ab01aplic);
			query.setParametro("aa65id", aa65id);
			query.setMaxResults(1);
						
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo String por empresa na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresa através de ccp, aplic e empresa
	 * 
	 * @param ab01ccp - Código único do parâmetro
	 * @param ab01aplic - Código do aplicativo do parâmetro
	 * @param aa65id id da empresa
	 * @return Decimal - Conteúdo do registro
	 * @throws BancoDadosException 
	 */
	public Decimal findDecimalByCcpAndEmpresa(String ab01ccp, String ab01aplic, Long aa65id) {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = UPPER(:ccp) AND UPPER(ab01aplic) = UPPER(:aplic) AND ab01empresa = :aa65id";
			Query query = session.createQuery(sql);
			query.setParametro("ccp", ab01ccp);
			query.setParametro("aplic", ab01aplic);
			query.setParametro("aa65id", aa65id);
			query.setMaxResults(1);

			String result = (String) query.getUniqueResult(MultiSQLType.STRING);
			
			// Empty content returns null, while text that Decimal cannot read becomes
			// BancoDadosException.
			return result == null ? null : new Decimal(result.toString());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetro do tipo Decimal por empresa na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza os parâmetros através dos nomes e aplicativo na tabela Ab01
	 * 
	 * @param ccps - Vetor com os códigos únicos dos parâmetros 
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return List <Ab01>
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public List<Ab01> findParametrosByNomes(String[] ccps, String aplic) throws BancoDadosException, ValidacaoException{
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT * FROM Ab01 WHERE UPPER(ab01ccp) IN (:ccps) AND UPPER(ab01aplic) = :aplic" + getWherePadrao("And");
			Query query = session.createQuery(sql);

			query.setParametro("ccps", ccps != null ? ccps : "");
			query.setParametro("aplic", aplic != null ? aplic : "");

			List <Ab01> ab01s = query.getList(MultiSQLType.ENTIDADE);

			// Codes are collected as stored in Ab01, and contains below compares them against the
			// caller's codes with exact case.
			List <String> nameCcp = new ArrayList<String>();
			for(int i=0;i<ab01s.size();i++){
				nameCcp.add(ab01s.get(i).getAb01ccp());
			}

			// Validação
			if(ab01s.size() != ccps.length){
				for (String ccp: ccps) {
					Parametro parametro = Ab01.getParametro(aplic, ccp);

					if (parametro != null && parametro.isRequerido() && ! nameCcp.contains(ccp)) {
						throw new ValidacaoException("Parâmetro " + ccp + " do " + aplic + " não foi cadastrado.");
					}
				}
			}

			return ab01s;

		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetros na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza o conteúdo do registro de Ab01 por Empresas através de ab01ccp e ab01aplic restrito às empresas informadas
	 * 
	 * @param ccp - Código único do parâmetro
	 * @param aplic - Código do aplicativo do parâmetro
	 * @return List <Ab01>
	 * @throws BancoDadosException 
	 * @throws ValidacaoException 
	 */
	public List<Ab01> findConteudoByParametroAndEmpresas(String ccp, String aplic, List <Long> aa65ids) throws BancoDadosException, ValidacaoException {
		Session session = null;

		try {
			session = openSession();

			// The companies come only from aa65ids. getWherePadrao is not appended, so rows
			// outside the current default filter can be returned.
			String sql = "SELECT * FROM Ab01 WHERE UPPER(ab01ccp) = :ccp AND UPPER(ab01aplic) = :aplic AND ab01empresa IN (:aa65ids)";
			Query query = session.createQuery(sql);

			query.setParametro("aa65ids"	, aa65ids);
			// Null ccp or aplic are bound as null, and the equality then matches no row.
			query.setParametro("ccp"		, ccp 	 != null ? ccp.toUpperCase()   : null);
			query.setParametro("aplic"  	, aplic  != null ? aplic.toUpperCase() : null);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch(ValidacaoException v){
			throw v;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar parâmetros na tabela Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza os aplicativos por empresa
	 * 
	 * @return String[]
	 * @throws BancoDadosException 
	 */
	public String[] findAplicativos() throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();

			// DISTINCT with ORDER BY returns each application code once, sorted alphabetically.
			String ab01sql = "SELECT DISTINCT ab01aplic FROM Ab01 " + getWherePadrao("WHERE") + " ORDER BY ab01aplic";
			Query ab01query = session.createQuery(ab01sql);
			List <String> aplicativoList = ab01query.getList(MultiSQLType.STRING);

			// The list is converted to a sized array. No applications yields an empty array, not
			// null.
			return aplicativoList.toArray(new String[aplicativoList.size()]);
		
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar aplicativos por empresa - Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta todos os parâmetros da empresa selecionada que não são customizados.
	 * 
	 * @throws BancoDadosException
	 */
	public void deleteByEmpresaAndNotCustom() throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			// The delete runs in an explicit transaction that is committed, or rolled back if
			// anything fails.
			session.beginTransaction();
			
			// Every row whose application is not "CST" is removed within getWherePadrao's scope.
			// Rows of application CST are always kept.
			Query query = session.createQuery("DELETE FROM Ab01 WHERE UPPER(ab01aplic) <> :customizacao " + getWherePadrao("AND"));
			query.setParametro("customizacao", "CST");
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			// The rollback comes before the wrap so the partial delete is undone before the error
			// reaches the caller.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar parâmetros gerais por empresa - Ab01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os parâmetros da empresa selecionada por aplicativos
	 * 
	 * @return Query
	 */
	public Query getParametrosByAplicativos(ParametrosWhere where) { 
		Session session = null;

		try {
			session = openSession();

			// The caller's where clause comes first, and getWherePadrao is appended with "AND".
			// where.getWhere() must therefore be a complete condition on its own.
			String ab01sql = "SELECT ab01ccp, ab01aplic, ab01conteudo FROM Ab01 WHERE " + where.getWhere() + getWherePadrao("AND") + " ORDER BY ab01aplic, ab01ccp";
			Query ab01query = session.createQuery(ab01sql);			
			// The parameters named in where.getWhere() are bound from the same ParametrosWhere, so
			// the clause and its values must come from that one object.
			ab01query.setParametrosWhere(where);

			return ab01query;
		
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
