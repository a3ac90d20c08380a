/*
 * Creates three users and three Ab49 records that share a numeric suffix, then includes, copies
 * and deletes permissions through CAS0207BO and checks, after each step, which records each user
 * can reach. permissoes asks Aa43DAO for a row keyed by user id, the table code "AB49" and the
 * record id, and lists the descriptions it finds. The steps build on each other, so their order
 * matters.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab49;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;

/** Permissões de usuários sobre registros (CAS0207): incluir para os usuários do filtro, copiar de um usuário para outro e excluir. */
public class CAS0207BOTest {

	static Aa30 ana, bia, caio;
	static Ab49 pagar, receber, outra;
	/**
	 * Set when the class is initialised, before banco, so the logins, codes and filters all share
	 * the same n.
	 */
	static long n = SistemaTeste.unico() % 100000;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ana = usuario("PA" + n);
		bia = usuario("PB" + n);
		caio = usuario("PC" + n);
		// OP1 and OP2 start with "OP" but OQ3 does not, so the filter "OP%" + n selects only PAGAR
		// and RECEBER.
		pagar = operacao("OP1" + n, "PAGAR");
		receber = operacao("OP2" + n, "RECEBER");
		outra = operacao("OQ3" + n, "OUTRA");
	}

	static Aa30 usuario(String login) throws Exception {
		SistemaTeste.usuario(login, "x", null);
		return RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	static Ab49 operacao(String codigo, String descr) throws Exception {
		Ab49 o = new Ab49();
		// The record's company is the centralizing company that VariaveisDoSistemaVO returns for
		// this record's name.
		o.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(o.getNomeEmpCentralizadora()));
		o.setAb49codigo(codigo);
		o.setAb49descr(descr);
		RootDAO.factory.getAb49DAO().save(o);
		return o;
	}

	/** os registros da tabela que o usuário pode acessar, pelos códigos */
	static String permissoes(Aa30 u) {
		TreeSet<String> r = new TreeSet<String>();
		for (Ab49 o : List.of(pagar, receber, outra))
			if (RootDAO.factory.getAa43DAO().findByUniqueKey(u.getAa30id(), "AB49", o.getAb49id()) != null) r.add(o.getAb49descr());
		return r.toString();
	}

	@Test
	public void permissoesDeUsuarios() throws Exception {
		CAS0207BO bo = ProcessoMultitec.factory.getCAS0207BO();
		// The named parameter users is bound to a list of two logins for the IN clause.
		ParametrosWhere usuarios = new ParametrosWhere("aa30user IN (:users)", "users", List.of(ana.getAa30user(), bia.getAa30user()));
		ParametrosWhere operacoes = new ParametrosWhere("ab49codigo LIKE :cod", "cod", "OP%" + n);
		bo.incluirPermissaoDeUsuarios(usuarios, 4, operacoes, true);
		assertEquals("[PAGAR, RECEBER]", permissoes(ana));
		assertEquals("[PAGAR, RECEBER]", permissoes(bia));
		assertEquals("[]", permissoes(caio));
		// The filter "%" + n matches all three codes, yet caio receives only what ana holds, so
		// OUTRA stays out.
		bo.copiarPermissaoDeUsuarioInicialParaFinal(ana.getAa30id(), caio.getAa30id(), 4, new ParametrosWhere("ab49codigo LIKE :cod", "cod", "%" + n));
		assertEquals("[PAGAR, RECEBER]", permissoes(caio));
		// Deleting code OP1 for bia alone removes PAGAR from her and leaves ana's permissions as
		// they were.
		bo.excluirPermissaoDeUsuarios(new ParametrosWhere("aa30user = :u", "u", bia.getAa30user()), 4, new ParametrosWhere("ab49codigo = :cod", "cod", "OP1" + n));
		assertEquals("[RECEBER]", permissoes(bia));
		assertEquals("[PAGAR, RECEBER]", permissoes(ana));
	}
}
