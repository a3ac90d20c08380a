/*
 * Helpers the output-document tests use to save records directly through the DAOs, most of them
 * under a run-unique code from cod(). documento() creates documents with all 130 value slots
 * zeroed and an empty item set, which itemDoc() needs to number and attach items. transporte()
 * reads the entity's person, so it needs a document whose entity has one. textos() flattens a
 * filled report into its printed strings.
 */
package sam.business.srf;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/** Cadastros e documentos gravados pelos DAOs como os de um usuário, comuns aos testes do SRF. */
final class DadosSRF {

	static String cod() {
		// "T" followed by at most eight digits; unico() returning 1234567890 gives "T34567890".
		return "T" + SistemaTeste.unico() % 100000000;
	}

	static Ab80 entidade(String nome) throws Exception {
		Aa80 aa80 = new Aa80();
		aa80.setAa80nome(nome);
		aa80.setAa80na(nome);
		// Zero-padded to fourteen digits; for example 42 becomes "00000000000042".
		aa80.setAa80ni(String.format("%014d", SistemaTeste.unico() % 100000000000000L));
		aa80.setAa80ean("7890000000017");
		RootDAO.factory.getAa80DAO().save(aa80);
		Ab80 ab80 = new Ab80();
		// Company is the centralizing one looked up by the record's own name; the other savers
		// here do the same.
		ab80.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab80.getNomeEmpCentralizadora()));
		ab80.setAa80(aa80);
		ab80.setAb80codigo(cod());
		RootDAO.factory.getAb80DAO().save(ab80);
		return ab80;
	}

	static Ab15 tipoDocumento() throws Exception {
		Ab15 ab15 = new Ab15();
		ab15.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab15.getNomeEmpCentralizadora()));
		ab15.setAb15codigo(cod());
		ab15.setAb15nome("NOTA");
		RootDAO.factory.getAb15DAO().save(ab15);
		return ab15;
	}

	/**
	 * The code is stored as given, without cod(), so the caller must pass one not yet used.
	 */
	static Ab19 tabela(int grupo, String codigo, String descr) throws Exception {
		Ab19 ab19 = new Ab19();
		ab19.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab19.getNomeEmpCentralizadora()));
		ab19.setAb19grupo(grupo);
		ab19.setAb19codigo(codigo);
		ab19.setAb19descr(descr);
		RootDAO.factory.getAb19DAO().save(ab19);
		return ab19;
	}

	/**
	 * Saves the base record first, since the company item points to it, and keeps the EAN exactly
	 * as given.
	 */
	static Ab50 item(String ean) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50descr("ITEM " + ean);
		aa50.setAa50na(cod());
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 ab50 = new Ab50();
		ab50.setAa50(aa50);
		ab50.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab50.getNomeEmpCentralizadora()));
		ab50.setAb50codigo(cod());
		ab50.setAb50ean(ean);
		ab50.setAb50mps(0);
		RootDAO.factory.getAb50DAO().save(ab50);
		return ab50;
	}

	/** documento de saída com os campos de valor zerados */
	static Ea01 documento(Ab15 tipo, int num, Ab80 ent, Date emissao) throws Exception {
		Ea01 doc = new Ea01();
		doc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(doc.getNomeEmpCentralizadora()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(num);
		doc.setEa01serie("1");
		doc.setAb80ByEa01ent(ent);
		doc.setEa01dtemis(emissao);
		doc.setEa01oper(1);
		doc.setEa01emissao(0);
		doc.setEa01validnfe(0);
		// Slots 0 through 129 get zero so any slot a generator reads has a value.
		for (int i = 0; i < 130; i++) doc.setValor(i, new Decimal(0));
		// itemDoc() reads and adds to this set, so documents made elsewhere need it set as well.
		doc.setEa011s(new LinkedHashSet<>());
		RootDAO.factory.getEa01DAO().save(doc);
		return doc;
	}

	/** item do documento com os valores dados nos campos 0, 1, 2... */
	static Ea011 itemDoc(Ea01 doc, Ab50 ab50, String... valores) throws Exception {
		Ea011 item = new Ea011();
		item.setEa01ByEa011doc(doc);
		// Sequence is the current item count plus one: 1 for the first item, 2 for the second,
		// because the item joins the set only after saving.
		item.setEa011seq(doc.getEa011s().size() + 1);
		item.setAb50(ab50);
		// Values are parsed as decimal strings; ("10", "1.50", "15.00") fills slots 0 to 2 and
		// zeros 3 to 129, and values past slot 129 are ignored.
		for (int i = 0; i < 130; i++) item.setValor(i, new Decimal(i < valores.length ? valores[i] : "0"));
		RootDAO.factory.getEa011DAO().save(item);
		// Added to the in-memory set so the next call numbers correctly and generators given this
		// object see the item.
		doc.getEa011s().add(item);
		return item;
	}

	/** dados de entrega/transporte do documento, com o nome e a inscrição da entidade */
	static Ea012 transporte(Ea01 doc, int frete) throws Exception {
		Ea012 transp = new Ea012();
		transp.setEa01(doc);
		transp.setEa012despfrete(frete);
		// Name and registration come from the entity's person; an entity without one throws
		// NullPointerException here.
		transp.setEa012nome(doc.getAb80ByEa01ent().getAa80().getAa80nome());
		transp.setEa012ni(doc.getAb80ByEa01ent().getAa80().getAa80ni());
		RootDAO.factory.getEa012DAO().save(transp);
		return transp;
	}

	/** o município do estado, gravados quando ainda não existem */
	static Aa601 municipio(String uf, String nome) throws Exception {
		// Find-or-create: a missing state is saved with its abbreviation also as its name, and the
		// municipality is looked up under that state's id, so repeated calls return the same
		// records.
		Aa60 estado = RootDAO.factory.getAa60DAO().findByUniqueKey(uf);
		if (estado == null) {
			estado = new Aa60();
			estado.setAa60uf(uf);
			estado.setAa60nome(uf);
			RootDAO.factory.getAa60DAO().save(estado);
		}
		Aa601 m = RootDAO.factory.getAa601DAO().findByUniqueKey(estado.getAa60id(), nome);
		if (m == null) {
			m = new Aa601();
			m.setAa60(estado);
			m.setAa601nome(nome);
			RootDAO.factory.getAa601DAO().save(m);
		}
		return m;
	}

	static List<String> textos(JasperPrint print) {
		// Keeps only text elements, in page then element order, returning their full text.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}
}
