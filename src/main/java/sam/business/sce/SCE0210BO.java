/*
 * Replaces the specification values attached to a stock entry, and creates or refreshes the
 * entry's label through Bc06BO when the SCE parameter CRIARETIQESPEC is 1.
 * gravarEspecificacoesLcto clears the entry's Bc021 set, rebuilds it from the map of Aa291 id to
 * value, handles the label and saves the entry in one transaction. excluirEspecificacoesLcto only
 * clears the set. Both roll back and rethrow on any error.
 */
package sam.business.sce;

import java.sql.Time;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import sam.dao.cas.Aa291DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc021DAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa30;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc021;
import sam.vo.sce.Bc06;

public class SCE0210BO extends ProcessoMultitec {

	public SCE0210BO() {
		super();
	}

	public void gravarEspecificacoesLcto(Long idLcto, Map<Long, String> specs) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Transaction stm = null;
		try {
			Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
			Bc02DAO bc02dao = RootDAO.factory.getBc02DAO();
			Bc021DAO bc021dao = RootDAO.factory.getBc021DAO();
			Bc06DAO bc06dao = RootDAO.factory.getBc06DAO();
			Aa291DAO aa291dao = RootDAO.factory.getAa291DAO();
			Bc06BO bc06bo = ProcessoMultitec.factory.getBc06BO();

			// CAMPOQTDESCE is required and selects which value slot of the entry is sent as the
			// label quantity; CRIARETIQESPEC is optional, and any value other than 1 skips labels.
			Decimal campo = ab01dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (campo == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			Decimal criarEti = ab01dao.findOneDecimalByCcp("CRIARETIQESPEC", "SCE");

			stm = super.openTransaction();
			stm.beginTransaction();

			Bc02 lcto = bc02dao.get(idLcto, false);
			if (lcto == null)
				throw new ValidacaoException("Lançamento não encontrado.");

			// The set is emptied first, so Aa291 ids missing from specs lose their old values.
			if (lcto.getBc021s() != null)
				lcto.getBc021s().clear();

			// A null or empty map leaves the entry with no specifications but still goes on to
			// label handling and the save.
			if (specs != null && specs.size() > 0) {
				Iterator<Long> ita = specs.keySet().iterator();
				while (ita.hasNext()) {
					Long idA = ita.next();
					//Load do Aa291, não é necessário carregar todo o objeto
					Aa291 a = aa291dao.load(idA);

					// An existing Bc021 for this entry and Aa291 pair is reused rather than
					// duplicated.
					Bc021 di = bc021dao.findByUniqueKey(lcto.getBc02id(), a.getAa291id());
					if (di == null) di = new Bc021();

					di.setAa291(a);
					di.setBc021valor(specs.get(idA));

					lcto.addToBc021s(di);
				}
			}

			if (criarEti != null && criarEti.intValue() == 1) {
				String numEt = "0";
				int dv = 0;

				String romaneio = null;
				String patrimonio = null;
				Date data = null;
				Time hora = null;
				String rastreamento = null;

				Bc06 etiqueta = lcto.getBc06();

				Date dtemis2 = null;
				Time hremis2 = null;
				Aa30 usu2 = null;

				// A new label takes the next number from findUltimoNumEtiqueta, a modulo-11 check
				// digit, the current time as emission and the logged user, with no movement date.
				// An existing label keeps its number, digit, emission and user, and gets the
				// current time as movement date and hour.
				if (etiqueta == null) {
					etiqueta = new Bc06();

					numEt = bc06dao.findUltimoNumEtiqueta();
					dv = MetodosDiversos.calculoDigitoVerificadorModulo11(numEt);

					Date dtemis = new Date();
					dtemis2 = dtemis;
					hremis2 = new Time(dtemis.getTime());
					usu2 = getVariaveisDoSistema().getUsuarioLogado();
				}
				else {
					numEt = etiqueta.getBc06num();
					dv = etiqueta.getBc06dv();

					dtemis2 = etiqueta.getBc06emissao();
					hremis2 = etiqueta.getBc06emissaohora();

					Date dtmov = new Date();
					data = dtmov;
					hora = new Time(dtmov.getTime());
					usu2 = etiqueta.getAa30();
				}

				bc06bo.gravarEtiqueta(etiqueta,
						numEt,
						dv,
						(lcto.getAb50ByBc02item() != null ? lcto.getAb50ByBc02item().getAb50id() : null),
						lcto.getBc02lote(),
						lcto.getBc02serie(),
						lcto.getValor(campo.intValue()),
						lcto.getBc02num(),
						lcto.getBc02dtemis(),
						(lcto.getAb15ByBc02tipo() != null ? lcto.getAb15ByBc02tipo().getAb15id() : null),
						(lcto.getAb80ByBc02ent() != null ? lcto.getAb80ByBc02ent().getAb80id() : null),
						lcto.getBc02dtfabric(),
						lcto.getBc02dtvalid(),
						dtemis2, hremis2, data, hora, usu2);

				lcto.setBc06(etiqueta);
			}

			bc02dao.saveOrUpdate(lcto);

			RootDAO.commit(stm);
		} catch (Exception e) {
			RootDAO.rollback(stm);
			throw e;
		} finally {
			RootDAO.closeSession(stm);
		}
	}

	/**
	 * Clears every specification of the entry without touching its label.
	 */
	public void excluirEspecificacoesLcto(Long idLcto) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Transaction stm = null;
		try {
			Bc02DAO bc02dao = RootDAO.factory.getBc02DAO();

			stm = super.openTransaction();
			stm.beginTransaction();

			Bc02 lcto = bc02dao.get(idLcto, false);
			if (lcto == null)
				throw new ValidacaoException("Lançamento não encontrado.");

			if (lcto.getBc021s() != null)
				lcto.getBc021s().clear();

			bc02dao.saveOrUpdate(lcto);

			RootDAO.commit(stm);
		} catch (Exception e) {
			RootDAO.rollback(stm);
			throw e;
		} finally {
			RootDAO.closeSession(stm);
		}
	}

}
