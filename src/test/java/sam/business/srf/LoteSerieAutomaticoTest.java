/*
 * Creates a trackable item and a document whose item has detail rows numbered 9 and 10 for both
 * lot and series. It then asks Ea01BO for the next automatic number. The expected "11" shows a
 * numeric maximum, since as text "9" would rank above "10".
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

/** Lote/série automático: o seguinte ao maior número já lançado no detalhamento dos itens dos documentos de entrada. */
public class LoteSerieAutomaticoTest {

	@Test
	public void seguinteAoMaiorNumero() throws Exception {
		SistemaTeste.instalar();
		Ab50 item = DadosSRF.item("7890000000024");
		// rastreavel = 1 is set on the item before the document and detail rows are built.
		item.setAb50rastreavel(1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		Ea01 doc = DadosSRF.documento(DadosSRF.tipoDocumento(), 1, DadosSRF.entidade("FORNECEDOR"), new GregorianCalendar(2024, 2, 10).getTime());
		doc.setEa01oper(0);
		doc.setEa01sce(3);
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		Ea011 linha = DadosSRF.itemDoc(doc, item);
		int seq = 0;
		for (String numero : new String[] { "9", "10" }) {
			Ea0114 det = new Ea0114();
			det.setEa011(linha);
			// Detail sequences start at 1 and grow with each number: 9 gets 1, 10 gets 2.
			det.setEa0114seq(++seq);
			det.setEa0114lote(numero);
			det.setEa0114serie(numero);
			RootDAO.factory.getEa0114DAO().save(det);
		}
		assertEquals("11", ProcessoMultitec.factory.getEa01BO().obterLoteSerieAutomatico(false, 0, null, 10, 10));
	}
}
