/*
 * Builds the SRF8101 document report from a Query of documents, adding computed columns to each
 * row before filling the Jasper layout. getDadosRelatorio wraps the query in an EditableDataSet
 * and walks it with a DataSetIterator. For each document it subtracts the returned-item sums when
 * the desc flags ask for it. It writes the adjusted values, an optional field and, when
 * agregar7Data is above zero, a grouping date into extra columns. The document ids collected along
 * the way drive a sub data set of served orders from Ea018DAO. agregar7Data also picks the layout
 * and the date pattern.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Business recurso SRF8101
 */
public class SRF8101BO extends ProcessoMultitec {
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	public JasperPrint getDadosRelatorio(int operacao, int tipo, ParametrosWhere ativSuj, ParametrosWhere contribs, Integer codEmpr, Integer codEstab, Date dataInic, Date dataFim, ParametrosWhere entidades, int tipoCpoOpc, ParametrosWhere tiposItem,
			String fextra1, String fextra2, String fextra3, String fextra4, String fextra5, String fextra6, boolean descNV, boolean descJuro, boolean descDesp, ParametrosWhere produtos, int agregar7Data, List<Integer> idsExcluir, boolean cfops,
			ParametrosWhere servicos, Map<String, Object> repParams) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		Query ses = ea01Dao.getDocByOperTipoNumEmisDtESEnt(operacao, tipo, ativSuj, codEmpr, codEstab, dataInic, dataFim, entidades, contribs, produtos, tiposItem, fextra1, fextra2, fextra3, agregar7Data, cfops, servicos,
				idsExcluir);

		// Cria um conjunto com os IDs, necessário para recuperar os pedidos atendidos pelos documentos.
		Set<Long> ids = new HashSet<Long>();

		// The extra columns must be declared before the loop writes values into them by row index.
		EditableDataSet editableDS = new EditableDataSet(ses);
		editableDS.adicionaColuna("valor1");
		editableDS.adicionaColuna("valor2");
		editableDS.adicionaColuna("valor3");
		editableDS.adicionaColuna("cpoOpcional");
		// dataPrincipal exists only when grouping by date, and every later write to it is guarded
		// by the same test.
		if (agregar7Data > 0)
			editableDS.adicionaColuna("dataPrincipal");

		Decimal valor1, valor2, valor3;
		Decimal valor1Original, valor2Original, valor3Original;
		Date data;
		Calendar calendar;

		DataSetIterator iterator = new DataSetIterator(editableDS);
		// row counts iterator steps from 0 and must advance exactly once per next(), so that each
		// extra value lands on the row the iterator is positioned on.
		int row = 0;
		while (iterator.next()) {
    if (isCancelado()) {
	     throw new ThreadCanceladaException();     
	   }
			// Because ids is a Set, a document id seen on more than one row is kept only once.
			ids.add(iterator.getLong("ea01id"));
			valor1 = iterator.getDecimal("valorOriginal1");
			valor2 = iterator.getDecimal("valorOriginal2");
			valor3 = iterator.getDecimal("valorOriginal3");

			// recupero os itens que devem ser desconsiderados
			ListResultSet rsDevolv = ea019DAO.findSomaValoresItensDevolvidosByDocumento(iterator.getLong("ea01id"), fextra4, fextra5, fextra6);
			// Returned sums are filtered by fextra4 to fextra6. A null or empty result keeps the
			// original values unchanged.
			if (rsDevolv != null && rsDevolv.size() > 0) {
				valor1Original = rsDevolv.getDecimal(0, "valor1");
				valor2Original = rsDevolv.getDecimal(0, "valor2");
				valor3Original = rsDevolv.getDecimal(0, "valor3");

				// descNV, descJuro and descDesp each reduce one value independently, e.g. with
				// only descJuro true, just valor2 is reduced.
				if (descNV)
					valor1 = valor1.subtract(valor1Original);
				if (descJuro)
					valor2 = valor2.subtract(valor2Original);
				if (descDesp)
					valor3 = valor3.subtract(valor3Original);
			}

			editableDS.addValorColunaExtra(row, "valor1", valor1.round(2));
			editableDS.addValorColunaExtra(row, "valor2", valor2.round(2));
			editableDS.addValorColunaExtra(row, "valor3", valor3.round(2));
			// tipoCpoOpc picks the optional column: 0 reads aa80ni, 1 reads aa80ie, and any other
			// value reads rep0Cod.
			if (tipoCpoOpc == 0)
				editableDS.addValorColunaExtra(row, "cpoOpcional", iterator.getString("aa80ni"));
			else if (tipoCpoOpc == 1)
				editableDS.addValorColunaExtra(row, "cpoOpcional", iterator.getString("aa80ie"));
			else
				editableDS.addValorColunaExtra(row, "cpoOpcional", iterator.getString("rep0Cod"));

			if (agregar7Data > 0) {
				// Operations 0 and 2 use ea01dtes. Every other operation uses ea01dtemis.
				data = (operacao == 0 || operacao == 2) ? iterator.getDate("ea01dtes") : iterator.getDate("ea01dtemis");

				calendar = null;
				if (data != null) {
					calendar = new GregorianCalendar();
					calendar.setTime(data);

					// With agregar7Data 2, the date is moved to the first day of its month, so a
					// date on the 17th becomes the 1st of that month. With 1, the full date stays.
					if (agregar7Data == 2)
						calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
				}
				// A missing document date leaves dataPrincipal null for that row.
				editableDS.addValorColunaExtra(row, "dataPrincipal", calendar != null ? calendar.getTime() : null);
			}
			row++;
		}

		// If the query returned no rows, the set is empty and no sub data set is attached.
		if (ids != null && ids.size() > 0) {
			ses = RootDAO.factory.getEa018DAO().getPedidosAtendidosDosDocumentos(ids);
			// The sub data set is named srf8101r1s1DS and linked to the main row by matching its
			// ea01id to ea018doca.
			editableDS.addSubDataSet(new SQLDataSet(ses), "srf8101r1s1DS", "ea01id", "ea018doca");
		}

		if (agregar7Data > 0)
			repParams.put("PATERN_DATA_PRINCIPAL", (agregar7Data == 1 ? "dd" : "MM/yyyy"));

		// Any positive agregar7Data selects SRF8101R2, the only layout that receives the
		// dataPrincipal column and its pattern parameter.
		return ReportUtils.fillReport(ReportUtils.getReport((agregar7Data > 0 ? "SRF8101R2.jasper" : "SRF8101R1.jasper")), repParams, new MultitecDataSource(editableDS, this.getControleThread()));
	}
}
