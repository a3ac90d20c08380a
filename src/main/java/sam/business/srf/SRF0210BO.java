/*
 * Exports a filtered set of documents, plus the item-level links between return documents and the
 * documents they return, to a single XML file, as a cancelable process that reports progress
 * messages. gerarXML first configures a MapSerializadorXML with associations and property lists,
 * and builds a SerializadorXML that drops zero-valued amount fields. It then fetches matching ids
 * from Ea01DAO and serializes each loaded document into a root DOC element. Per document, it
 * copies the return rows from Ea019DAO into a MultiMap, later groups them into a trailing
 * devolucoes element, and writes the tree to disk. Cancellation is checked between stages and
 * inside every loop.
 */
package sam.business.srf;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jdom.Element;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.serializacao.MapSerializadorXML;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRF0210BO extends ProcessoMultitec {

	/**
	 * caminho is the output file path; the remaining arguments are passed unchanged to the id
	 * query and define the selection. A null caminho fails before any query runs. If the query
	 * returns no ids, the method throws ValidacaoException and no file is touched.
	 */
	public void gerarXML(String caminho, ParametrosWhere tipo, ParametrosWhere entidade, Integer numeroInicial, Integer numeroFinal, Date emissaoInicial, Date emissaoFinal, ParametrosWhere dtes) throws ThreadCanceladaException, Exception, ValidacaoException {

		Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		if (caminho == null) {
			throw new ValidacaoException("Necessário informar o local/nome do arquivo xml.");
		}

		// Cancellation is polled at each stage boundary and in every loop, so a cancel stops the
		// run at the next checkpoint and not mid-call.
		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		super.setMensagem("Mapeando dados FK para o XML");

		MapSerializadorXML mapSerializador = new MapSerializadorXML();
		mapSerializador.addJoinSerializar("ea01pcd");
		mapSerializador.setPropriedadesSerializar("Ab18", "ab18codigo");
		mapSerializador.addJoinSerializar("ea01tipo");
		mapSerializador.setPropriedadesSerializar("Ab15", "ab15codigo");
		mapSerializador.addJoinSerializar("ea01ent");
		mapSerializador.setPropriedadesSerializar("Ab80", "ab80codigo");
		mapSerializador.addJoinSerializar("ea01rep0");
		mapSerializador.addJoinSerializar("ea01rep1");
		mapSerializador.addJoinSerializar("ea01rep2");
		mapSerializador.addJoinSerializar("ea01rep3");
		mapSerializador.addJoinSerializar("ea01rep4");
		mapSerializador.addJoinSerializar("ea01tabpreco");
		mapSerializador.setPropriedadesSerializar("Ab60", "ab60codigo");
		mapSerializador.addJoinSerializar("ea01condpgto");
		mapSerializador.setPropriedadesSerializar("Ab31", "ab31codigo");
		mapSerializador.addJoinSerializar("ea01formapgto");
		mapSerializador.setPropriedadesSerializar("Ab38", "ab38codigo");
		mapSerializador.addJoinSerializar("ea01viapgto");
		mapSerializador.addJoinSerializar("ea01sitdoc");
		mapSerializador.setPropriedadesSerializar("Ab19", "ab19grupo", "ab19codigo");
		mapSerializador.addJoinSerializar("ea01devmotivo");
		mapSerializador.addJoinSerializar("ea01cancmotivo");
		mapSerializador.addJoinSerializar("ea01atreltipo");
		mapSerializador.addJoinSerializar("ea01reducaoz");
		mapSerializador.setPropriedadesSerializar("Ea30", "ea30coo", "ea30serie");
		mapSerializador.addJoinSerializar("ea01cgps");
		mapSerializador.addJoinSerializar("ea01moeda");
		mapSerializador.setPropriedadesSerializar("Aa70", "aa70codigo");
		mapSerializador.addJoinSerializar("ea01psintegra");
		mapSerializador.setPropriedadesSerializar("Ab14", "ab14codigo");
		mapSerializador.addJoinSerializar("ea01adiant");
		mapSerializador.setPropriedadesSerializar("Da40", "da40codigo");
		mapSerializador.addJoinSerializar("ea01banco");
		mapSerializador.setPropriedadesSerializar("Ab45", "ab45codigo");
		mapSerializador.setPropriedadesNaoSerializar("Ea01", "ea01du", "ea01nv");
		mapSerializador.addJoinSerializar("ea011s");
		mapSerializador.addJoinSerializar("ea011item");
		mapSerializador.setPropriedadesSerializar("Ab50", "ab50mps", "ab50codigo", "ab50reduzido");
		mapSerializador.addJoinSerializar("ea011stat");
		mapSerializador.setPropriedadesSerializar("Ab54", "ab54codigo");
		mapSerializador.addJoinSerializar("ea011local");
		mapSerializador.addJoinSerializar("ea011tipo");
		mapSerializador.addJoinSerializar("ea011ent");
		mapSerializador.addJoinSerializar("ea011ncm");
		mapSerializador.setPropriedadesSerializar("Ab10", "ab10codigo");
		mapSerializador.addJoinSerializar("ea011contrprev");
		mapSerializador.setPropriedadesSerializar("Ab55", "ab55codigo");
		mapSerializador.addJoinSerializar("ea011csticms");
		mapSerializador.addJoinSerializar("ea011cstipi");
		mapSerializador.addJoinSerializar("ea011cstpis");
		mapSerializador.addJoinSerializar("ea011cstcofins");
		mapSerializador.addJoinSerializar("ea011csosn");
		mapSerializador.addJoinSerializar("ea011codbccred");
		mapSerializador.addJoinSerializar("ea011cfop");
		mapSerializador.setPropriedadesSerializar("Ab13", "ab13codigo");
		mapSerializador.addJoinSerializar("ea011natoper");
		mapSerializador.addJoinSerializar("ea011cc");
		mapSerializador.setPropriedadesSerializar("Ab20", "ab20codigo");
		mapSerializador.addJoinSerializar("ea011nat");
		mapSerializador.setPropriedadesSerializar("Ab40", "ab40codigo");
		mapSerializador.addJoinSerializar("ea011un");
		mapSerializador.setPropriedadesSerializar("Ab36", "ab36codigo");
		mapSerializador.addJoinSerializar("ea011eun");
		mapSerializador.setPropriedadesSerializar("Ab37", "ab37codigo");
		mapSerializador.addJoinSerializar("ea011pfcd");
		mapSerializador.setPropriedadesSerializar("Ab17", "ab17codigo");
		mapSerializador.addJoinSerializar("ea011pccd");
		mapSerializador.setPropriedadesSerializar("Ab16", "ab16codigo");
		mapSerializador.addJoinSerializar("ea0111s");
		mapSerializador.addJoinSerializar("ea0112s");
		mapSerializador.addJoinSerializar("ea0113s");
		mapSerializador.addJoinSerializar("ea0114s");
		mapSerializador.addJoinSerializar("ea0114cc");
		mapSerializador.addJoinSerializar("ea0114nat");
		mapSerializador.addJoinSerializar("ea0114stat");
		mapSerializador.addJoinSerializar("ea0114local");
		mapSerializador.addJoinSerializar("ea0114un");
		mapSerializador.addJoinSerializar("ea0114tipo");
		mapSerializador.addJoinSerializar("ea0114ent");
		mapSerializador.addJoinSerializar("ea0115s");
		mapSerializador.addJoinSerializar("ea0115tipo");
		mapSerializador.addJoinSerializar("ea0115ent");
		mapSerializador.addJoinSerializar("ea012s");
		mapSerializador.addJoinSerializar("ea012cmunicipio");
		mapSerializador.setPropriedadesSerializar("Aa601", "aa601nome");
		mapSerializador.addJoinSerializar("aa601uf");
		mapSerializador.setPropriedadesSerializar("Aa60", "aa60uf");
		mapSerializador.addJoinSerializar("ea012ccep");
		mapSerializador.setPropriedadesSerializar("Aa62", "aa62cep");
		mapSerializador.addJoinSerializar("ea012despacho");
		mapSerializador.addJoinSerializar("ea012redespacho");
		mapSerializador.addJoinSerializar("ea012veiculo1");
		mapSerializador.setPropriedadesSerializar("Aa85", "aa85codigo");
		mapSerializador.addJoinSerializar("ea012veiculo2");
		mapSerializador.addJoinSerializar("ea012veiculo3");
		mapSerializador.addJoinSerializar("ea012eent");
		mapSerializador.addJoinSerializar("ea012emunicipio");
		mapSerializador.addJoinSerializar("ea012ecep");
		mapSerializador.addJoinSerializar("ea012sent");
		mapSerializador.addJoinSerializar("ea012smunicipio");
		mapSerializador.addJoinSerializar("ea012scep");
		mapSerializador.addJoinSerializar("ea012pais");
		mapSerializador.setPropriedadesSerializar("Aa66", "aa66codigo");
		mapSerializador.addJoinSerializar("ea012regiao");
		mapSerializador.setPropriedadesSerializar("Aa64", "aa64nome");
		mapSerializador.addJoinSerializar("ea012cep");
		mapSerializador.addJoinSerializar("ea012municipio");
		mapSerializador.addJoinSerializar("ea012ufemb");
		mapSerializador.addJoinSerializar("ea012eregiao");
		mapSerializador.addJoinSerializar("ea0121s");
		mapSerializador.addJoinSerializar("ea0121processo");
		mapSerializador.setPropriedadesSerializar("Ea40", "ea40num");
		mapSerializador.addJoinSerializar("ea0122s");
		mapSerializador.addJoinSerializar("ea0123s");
		mapSerializador.addJoinSerializar("ea0123codajuste");
		mapSerializador.addJoinSerializar("ea0123item");
		mapSerializador.addJoinSerializar("ea0124s");
		mapSerializador.addJoinSerializar("ea0124uflocal");
		mapSerializador.addJoinSerializar("ea0124ufadq");
		mapSerializador.addJoinSerializar("ea01241s");
		mapSerializador.addJoinSerializar("ea0125s");
		mapSerializador.addJoinSerializar("ea0125pais");
		mapSerializador.addJoinSerializar("ea0127s");
		mapSerializador.addJoinSerializar("ea0127cr");
		mapSerializador.addJoinSerializar("ea0127cl");
		mapSerializador.addJoinSerializar("ea0128s");
		mapSerializador.addJoinSerializar("ea0128irreg");
		mapSerializador.addJoinSerializar("ea0129s");
		mapSerializador.addJoinSerializar("ea0129codajuste");
		mapSerializador.addJoinSerializar("ea0129item");
		mapSerializador.addJoinSerializar("ea013s");
		mapSerializador.addJoinSerializar("ea013tipo");
		mapSerializador.addJoinSerializar("ea013ent");
		mapSerializador.addJoinSerializar("ea014s");
		mapSerializador.addJoinSerializar("ea014item");
		mapSerializador.addJoinSerializar("ea014tipo");
		mapSerializador.addJoinSerializar("ea014pfcd");
		mapSerializador.addJoinSerializar("ea014pccd");
		mapSerializador.addJoinSerializar("ea014cfop");
		mapSerializador.addJoinSerializar("ea014dipamb");
		mapSerializador.addJoinSerializar("ea014csticms");
		mapSerializador.addJoinSerializar("ea014ncm");
		mapSerializador.addJoinSerializar("ea014natoper");
		mapSerializador.addJoinSerializar("ea014cstipi");
		mapSerializador.addJoinSerializar("ea014cstpis");
		mapSerializador.addJoinSerializar("ea014cstcofins");
		mapSerializador.addJoinSerializar("ea014csosn");
		mapSerializador.addJoinSerializar("ea014ent");
		mapSerializador.addJoinSerializar("ea015s");
		mapSerializador.addJoinSerializar("ea015cc");
		mapSerializador.addJoinSerializar("ea0151s");
		mapSerializador.addJoinSerializar("ea0151nat");
		mapSerializador.addJoinSerializar("ea016s");
		mapSerializador.addJoinSerializar("ea016tipo");
		mapSerializador.addJoinSerializar("ea016ent");
		mapSerializador.addJoinSerializar("ea03s");
		mapSerializador.addJoinSerializar("ea03ctadeb");
		mapSerializador.setPropriedadesSerializar("Ab21", "ab21codigo");
		mapSerializador.addJoinSerializar("ea03ctacred");
		mapSerializador.addJoinSerializar("ea031s");
		mapSerializador.addJoinSerializar("ea031cc");
		mapSerializador.addJoinSerializar("ea04s");
		mapSerializador.addJoinSerializar("ea04pfcd");
		mapSerializador.addJoinSerializar("ea04cfop");
		mapSerializador.addJoinSerializar("ea04dipamb");
		mapSerializador.addJoinSerializar("ea04uf");
		mapSerializador.addJoinSerializar("ea041s");
		mapSerializador.addJoinSerializar("ea042s");
		mapSerializador.addJoinSerializar("ea042subitem");
		mapSerializador.setPropriedadesSerializar("Ab11", "ab11codigo");
		mapSerializador.addJoinSerializar("ea05s");
		mapSerializador.addJoinSerializar("ea05cfps");
		mapSerializador.addJoinSerializar("ea05tiposerv");
		mapSerializador.setPropriedadesNaoSerializar("ea01", "ea01du", "ea01nv", "ea01dtinc", "ea01horainc");

		SerializadorXML serializador = new SerializadorXML() {
			@Override
			protected boolean isSerializarValor(String nome, Object valor) {

				// The property name is upper-cased, so the prefix test ignores case. A property
				// whose name starts with EA01VLR or EA011VLR and whose Decimal value equals 0.0
				// returns false and is left out of the XML. Every other property, including
				// non-zero amounts, returns true.
				if ((nome.toUpperCase().startsWith("EA01VLR") || nome.toUpperCase().startsWith("EA011VLR")) && ((Decimal) valor).equals(0.0d)) {
					return false;
				}

				return true;
			}

		};

		// Every element created later in this method takes raiz.getNamespace(), so the devolucoes
		// subtree shares the root's namespace.
		Element raiz = serializador.criaRoot("DOC");
		serializador.setNamespace(raiz, "http://www.erp-vendor.example/dxml/XMLSchemaDocumento.xsd");
		serializador.setMapSerializadorXML(mapSerializador);

		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		super.setMensagem("Obtendo e serializando documentos");

		List<Long> ids = new ArrayList<Long>();
		// The ids are copied into a fresh ArrayList, so the list used below is never null. Its
		// size sets the "N of total" progress counter.
		ids.addAll(ea01DAO.findIdByBetweenTipoANDEntidadeANDNumeroANDEmissaoANDDtes(tipo, entidade, numeroInicial, numeroFinal, emissaoInicial, emissaoFinal, dtes));

		// Column names for the return rows. The Dev columns describe the return document and item,
		// and the Origem columns describe the document and item being returned. One row holds one
		// returned item.
		MultiMap mapaDevolucoes = new MultiMap("ea01idDev, ab15codigoDev, ea01numDev, ab80codigoDev, ea01ecfserieDev, " + "ea01idOrigem, ab15codigoOrigem, ea01numOrigem, ab80codigoOrigem, ea01ecfserieOrigem, " + "ea011idDev, ea011seqDev, ea011idOrigem, ea011seqOrigem");

		// linha is the index of the next row in mapaDevolucoes and runs across all documents; it
		// is not reset per document. It must stay equal to the number of rows added before each
		// addRow, so that setValueAt writes into the row just appended.
		int linha = 0;

		int total = ids.size();

		if (ids != null && ids.size() > 0) {

			// Any existing file at caminho is deleted, missing parent folders are created and an
			// empty file is created before serialization starts. A cancel or failure during the
			// loops therefore leaves an empty file at that path.
			File file = new File(caminho);

			if (file.exists()) {
				file.delete();
			}

			File pasta = file.getParentFile();
			if (pasta != null) {
				pasta.mkdirs();
			}
			file.createNewFile();

			// contador is 1-based and only drives the progress text. For example, with 3 ids the
			// messages read "1 de 3", "2 de 3" and "3 de 3".
			int contador = 1;
			for (Long id : ids) {

				setMensagem("Serializando xml " + contador + " de " + total);

				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Each document is loaded by id and serialized into raiz in id order, so document
				// elements precede the devolucoes element added at the end.
				serializador.serializa(ea01DAO.get(id), raiz);

				setMensagem("Obtendo devoluções xml " + contador + " de " + total);
				contador++;

				// Return rows are fetched with the current document's id as the return document.
				// Documents without such rows add nothing to mapaDevolucoes.
				ListResultSet itensDevolvidos = ea019DAO.findItensDevolvidosByIdDocDevolucao(id);

				if (itensDevolvidos != null && itensDevolvidos.size() > 0) {

					for (int indice = 0; indice < itensDevolvidos.size(); indice++) {

						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						// addRow appends an empty row, then each column is filled at index linha
						// with the typed value read from the result set at indice.
						mapaDevolucoes.addRow();
						mapaDevolucoes.setValueAt(itensDevolvidos.getLong(indice, "ea01idDev"), linha, "ea01idDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getString(indice, "ab15codigoDev"), linha, "ab15codigoDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getInteger(indice, "ea01numDev"), linha, "ea01numDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getString(indice, "ab80codigoDev"), linha, "ab80codigoDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getString(indice, "ea01ecfserieDev"), linha, "ea01ecfserieDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getLong(indice, "ea01idOrigem"), linha, "ea01idOrigem");
						mapaDevolucoes.setValueAt(itensDevolvidos.getString(indice, "ab15codigoOrigem"), linha, "ab15codigoOrigem");
						mapaDevolucoes.setValueAt(itensDevolvidos.getInteger(indice, "ea01numOrigem"), linha, "ea01numOrigem");
						mapaDevolucoes.setValueAt(itensDevolvidos.getString(indice, "ab80codigoOrigem"), linha, "ab80codigoOrigem");
						mapaDevolucoes.setValueAt(itensDevolvidos.getString(indice, "ea01ecfserieOrigem"), linha, "ea01ecfserieOrigem");
						mapaDevolucoes.setValueAt(itensDevolvidos.getLong(indice, "ea011idDev"), linha, "ea011idDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getInteger(indice, "ea011seqDev"), linha, "ea011seqDev");
						mapaDevolucoes.setValueAt(itensDevolvidos.getLong(indice, "ea011idOrigem"), linha, "ea011idOrigem");
						mapaDevolucoes.setValueAt(itensDevolvidos.getInteger(indice, "ea011seqOrigem"), linha, "ea011seqOrigem");

						linha++;

					}

				}

				// Asks the JVM for a garbage collection after each document is processed.
				System.gc();

			}

			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Serializando devoluções");

			// Builds devolucoes by walking the rows in stored order: document order first, then
			// the order returned by the query. Only consecutive rows with the same ids are merged,
			// so repeated ids separated by other rows produce separate dev blocks.
			if (mapaDevolucoes != null && mapaDevolucoes.size() > 0) {

				Element devolucoesElem = new Element("devolucoes", raiz.getNamespace());

				// State carried across rows: the dev block being built, its doc_dev, the current
				// doc_origem and its itens list. These are flushed into devolucoesElem when the
				// return or origin id changes, and once more after the loop.
				Element devElem = null;
				Element docDevElem = null;
				Element docOrigemElem = null;
				Element itensElem = null;

				// Ids of the previous row. Both null means no block has been started yet.
				Long ultimoDev = null;
				Long ultimoOrigem = null;

				for (int indice = 0; indice < mapaDevolucoes.size(); indice++) {

					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					Long idDev = mapaDevolucoes.getValorLong(indice, "ea01idDev");
					Long idOrigem = mapaDevolucoes.getValorLong(indice, "ea01idOrigem");

					if (ultimoOrigem == null || !ultimoOrigem.equals(idOrigem)) {

						// Skipped on the first row, where devElem is still null. The original
						// docOrigemElem can be attached here because it is replaced right after.
						if (ultimoOrigem != null) {
							devElem.addContent(docDevElem);
							devElem.addContent(docOrigemElem);
							devElem.addContent(itensElem);
							devolucoesElem.addContent(devElem);

							itensElem = new Element("itens", raiz.getNamespace());
							ultimoDev = null;
						}

						// doc_origem carries the origin document's ab15codigo, ea01num, ab80codigo
						// and ea01ecfserie, built from this row's Origem columns.
						docOrigemElem = new Element("doc_origem", raiz.getNamespace());
						Element ab15Origem = new Element("ab15codigo", raiz.getNamespace());
						ab15Origem.setText(mapaDevolucoes.getValorString(indice, "ab15codigoOrigem"));
						docOrigemElem.addContent(ab15Origem);

						Element numOrigem = new Element("ea01num", raiz.getNamespace());
						numOrigem.setText(mapaDevolucoes.getValorInteger(indice, "ea01numOrigem").toString());
						docOrigemElem.addContent(numOrigem);

						Element ab80Origem = new Element("ab80codigo", raiz.getNamespace());
						ab80Origem.setText(mapaDevolucoes.getValorString(indice, "ab80codigoOrigem"));
						docOrigemElem.addContent(ab80Origem);

						Element serieOrigem = new Element("ea01ecfserie", raiz.getNamespace());
						serieOrigem.setText(mapaDevolucoes.getValorString(indice, "ea01ecfserieOrigem"));
						docOrigemElem.addContent(serieOrigem);

						// itensElem is null only on the first row. Later flushes always create a
						// fresh itens list.
						if (itensElem == null) {
							itensElem = new Element("itens", raiz.getNamespace());
						}

						ultimoOrigem = idOrigem;
					}

					// A change of return document under the same origin closes the open block.
					// Example: rows (dev 10, seq 1), (dev 10, seq 2), (dev 11, seq 1), all with
					// origin 1, produce a dev block for 10 with two items and one for 11 with one
					// item.
					if (ultimoDev == null || !ultimoDev.equals(idDev)) {

						if (ultimoDev != null) {
							devElem.addContent(docDevElem);
							// A JDOM element can have only one parent, and docOrigemElem stays in
							// use for the next dev block of the same origin. A clone is attached
							// here, while the original is attached at the final flush or on the
							// next origin change.
							devElem.addContent((Element) docOrigemElem.clone());
							devElem.addContent(itensElem);
							devolucoesElem.addContent(devElem);

							itensElem = new Element("itens", raiz.getNamespace());
						}

						// Each dev block holds one doc_dev, one doc_origem and one itens list,
						// added in that order at every flush.
						devElem = new Element("dev", raiz.getNamespace());

						docDevElem = new Element("doc_dev", raiz.getNamespace());
						Element ab15Dev = new Element("ab15codigo", raiz.getNamespace());
						ab15Dev.setText(mapaDevolucoes.getValorString(indice, "ab15codigoDev"));
						docDevElem.addContent(ab15Dev);

						Element numDev = new Element("ea01num", raiz.getNamespace());
						numDev.setText(mapaDevolucoes.getValorInteger(indice, "ea01numDev").toString());
						docDevElem.addContent(numDev);

						Element ab80Dev = new Element("ab80codigo", raiz.getNamespace());
						ab80Dev.setText(mapaDevolucoes.getValorString(indice, "ab80codigoDev"));
						docDevElem.addContent(ab80Dev);

						Element serieDev = new Element("ea01ecfserie", raiz.getNamespace());
						serieDev.setText(mapaDevolucoes.getValorString(indice, "ea01ecfserieDev"));
						docDevElem.addContent(serieDev);

						if (itensElem == null) {
							itensElem = new Element("itens", raiz.getNamespace());
						}

						ultimoDev = idDev;
					}

					// Each row becomes one item pairing the return item's sequence (seq_item_dev)
					// with the origin item's sequence (seq_item_origem).
					Element itemElem = new Element("item", raiz.getNamespace());

					Element seqItemDev = new Element("seq_item_dev", raiz.getNamespace());
					seqItemDev.setText(mapaDevolucoes.getValorInteger(indice, "ea011seqDev").toString());
					itemElem.addContent(seqItemDev);

					Element seqItemOrigem = new Element("seq_item_origem", raiz.getNamespace());
					seqItemOrigem.setText(mapaDevolucoes.getValorInteger(indice, "ea011seqOrigem").toString());
					itemElem.addContent(seqItemOrigem);

					itensElem.addContent(itemElem);

				}

				// The loop flushes a block only when an id changes, so the last open block is
				// attached here. This block is always present because mapaDevolucoes has at least
				// one row.
				devElem.addContent(docDevElem);
				devElem.addContent(docOrigemElem);
				devElem.addContent(itensElem);
				devolucoesElem.addContent(devElem);

				raiz.addContent(devolucoesElem);

			}

			setMensagem("Gravando arquivo em Disco");
			// The tree is written to disk only after all documents and returns are serialized, so
			// a cancel before this point leaves the file empty.
			serializador.writeXML(file, raiz);

		} else {
			throw new ValidacaoException("Não foi encontrado dados para geração do XML.");
		}
	}
}
