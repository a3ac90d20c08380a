package sam.business.srf;

import java.util.HashSet;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea30;
import sam.vo.srf.Ea301;

/**
 * Business Object Ea30 da redução Z dos cupons fiscais.
 */

public class Ea30BO extends ProcessoMultitec {

	private Ea01DAO ea01Dao;
	private Ea30DAO ea30Dao;

	public Ea30BO() {
		ea01Dao = RootDAO.factory.getEa01DAO();
		ea30Dao = RootDAO.factory.getEa30DAO();
	}

	/**
	 * Grava uma redução Z.<br>
	 * 
	 * @param ea30
	 *            redução Z a ser gravada.<br>
	 */
	public void gravarReducaoZ(Ea30 ea30) throws ThreadCanceladaException,
			Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			super.setMensagem("Iniciando gravação do documento financeiro");
			// A null redução Z is rejected before a transaction is opened, so the rollback in the
			// catch receives null.
			if (ea30 == null) {
				throw new ValidacaoException("Necessário informar a redução Z.");
			}

			transaction = super.openTransaction();
			transaction.beginTransaction();

			/* VALIDA REDUCAO Z */
			this.validaDocumento(ea30);

			// Cupons are linked only after the redução is saved, because setarReducaoNosCupons
			// stores this ea30 on each cupom.
			ea30Dao.salvarEspecificoBOReducaoZ(ea30);

			// Amarrando a Redução Z aos documentos fiscais
			setarReducaoNosCupons(ea30);

			transaction.commit();
		} catch (UniqueConstraintException e) {
			RootDAO.rollback(transaction);
			// Any unique constraint violation, whatever its name, is reported as a record that
			// already exists.
			throw new ValidacaoException("Registro já existe.");
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Valida uma redução Z, verificando se os códigos de totalizadores foram
	 * informados e não se repetem. <br>
	 * 
	 * @param ea30
	 *            redução Z a ser validada.<br>
	 * @throws ValidacaoCadastroException
	 *             se a redução Z não foi preenchida corretamente.
	 */
	private void validaDocumento(Ea30 ea30) throws ValidacaoCadastroException {
		super.setMensagem("Validando a redução Z");

		if(ea30.getEa301s() != null && ea30.getEa301s().size() > 0){
			Set<String> setCodTotalizadores = new HashSet<String>();
			for(Ea301 ea301 : ea30.getEa301s()){			
				String codTotalizador = ea301.getEa301codigo();
				if(codTotalizador == null || codTotalizador.length() == 0){
					throw new ValidacaoCadastroException("O código de totalizador não foi informado.", "ea301s");
				}
				// Totalizer codes must be non-empty and unique within a single redução Z; the
				// first repeated code stops validation.
				if(setCodTotalizadores.size() > 0 && setCodTotalizadores.contains(codTotalizador)){
					throw new ValidacaoCadastroException("Existem códigos de totalizadores repetidos.", "ea301s");
				}
				setCodTotalizadores.add(codTotalizador);
			}
		}
		
	}
	
	/**
	 * Seta a amarração da redução de um determinado range de cupons.<br>
	 * @param ea30 Nova redução.
	 */
	public void setarReducaoNosCupons(Ea30 ea30) {
		Transaction transaction = null;
		try{
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// Pegando todos os cupons no intervalo do SERIE e COOI/COOF considerando a Redução Z. 
			for(Ea01 documento : ea01Dao.findByBetweenNumeroAndECFSerie(ea30.getEa30cooi(), ea30.getEa30coof(), ea30.getEa30serie())){
				documento.setEa30(ea30);
				ea01Dao.saveOrUpdate(documento);
			}
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao setar reducao nos cupons fiscais.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}	
	}
	

}
