/*
 * Queues one S1299 record for the active company in its own transaction. comporRegistroDoESocial
 * builds the record, which takes the caller's ambiente, and GeradorS1299 fills its XML from the
 * competency and six integer indicators. The record is then saved, and any failure rolls back and
 * rethrows.
 */
package sam.business.cas;

import java.sql.Time;
import java.util.Date;

import sam.business.sfp.esocial.GeradorS1299;
import sam.dao.cas.Aa16DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;

public class CAS2001P3BO extends ProcessoMultitec {
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();

	public void fecharEventosPeriodicos(int tipoAmbiente, int comercDom, int comercRur, int comercProdRur,
			int comercNProdRur, int assocDesp, int aquicola, Date competencia) throws ThreadCanceladaException,
			Exception, ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Gerando eventos periódicos.");
			tx = super.openTransaction();
			tx.beginTransaction();

			Aa16 reg = this.comporRegistroDoESocial("S1299");
			// This replaces the ambiente of 1 set by comporRegistroDoESocial before the XML is
			// generated, so the generator and the stored row use the caller's value.
			reg.setAa16tpamb(tipoAmbiente);

			// The six indicators are passed through unchanged, in the same order as this method's
			// parameters.
			reg
					.setAa16xml(new GeradorS1299().gerar(this.getVariaveisDoSistema().getEmpresaAtiva(), reg,
							tipoAmbiente, comercDom, comercRur, comercProdRur, comercNProdRur, assocDesp, aquicola,
							competencia));

			// Each call saves a new row; no existing Fechamento row is removed first.
			this.aa16dao.saveOrUpdate(reg);

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	public Aa16 comporRegistroDoESocial(String layout) {
		Aa16 reg = new Aa16();
		Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

		Date agora = new Date();
		reg.setAa16dtenvio(agora);
		reg.setAa16hrenvio(new Time(agora.getTime()));
		reg.setAa16empenvio(empresa.getAa65id());
		// The record has no source row: id 0 and the fixed table label "Fechamento" identify it.
		reg.setAa16idregistro(0L);
		reg.setAa16tabela("Fechamento");
		reg.setAa16layout(layout);
		reg.setAa16tipo(0); // Inclusão
		reg.setAa16status(9);
		reg.setAa16tpamb(1);

		return reg;
	}
}
