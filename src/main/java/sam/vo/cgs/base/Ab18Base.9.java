package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import cadastro.Ab18;
import cadastro.Ab182;
import cadastro.Ab183;

@SuppressWarnings("serial")
public abstract class Ab18Base extends EntidadeMultitec {

	private List<Relacionamento> joins;
	protected Aa65 aa65;
	protected String ab18codigo;
	protected Set<Ab182> ab182s;
	protected Set<Ab183> ab183s;

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The relationship list is built once on first use and reused afterwards.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		final List<Collection> registros = new ArrayList<Collection>();
		// EmptySet marks a collection that was never populated; it is left out so cascade does not
		// touch children it never loaded.
		if (!(ab182s instanceof EmptySet)) {
			registros.add(ab182s);
		}
		if (!(ab183s instanceof EmptySet)) {
			registros.add(ab183s);
		}
		return registros;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(final String aJoinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (final Relacionamento joinEntry : joins) {
			if (joinEntry.getJoinName().equalsIgnoreCase(aJoinName)) {
				return joinEntry;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		final List<Relacionamento> relaTemp = new ArrayList<Relacionamento>();
		for (final Relacionamento relaEntry : joins) {
			if (relaEntry.isCascadeJoin()) {
				relaTemp.add(relaEntry);
			}
		}
		return relaTemp;
	}

	@Override
	public boolean equals(final Object aObj) {
		// Lazy proxies hold only the key until loaded, so fields are filled from the database
		// before comparing.
		if (isLazy()) {
			// Força o carregamento do objeto do banco de dados
			loadLazy();
		}
		if (this == aObj) {
			return true;
		}
		if (null == aObj) {
			return false;
		}
		// Exact class match, not instanceof: a subclass instance never equals a base instance,
		// keeping equals symmetric.
		if (getClass() != aObj.getClass()) {
			return false;
		}

		final Ab18 other = (Ab18) aObj;
		// Identity is the pair of aa65's id value and ab18codigo; two aa65 objects with equal ids
		// compare equal even if they are different instances.
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else if (other.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null) {
				return false;
			}
		} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}
		if (ab18codigo == null) {
			if (other.getAb18codigo() != null) {
				return false;
			}
		} else if (!ab18codigo.equals(other.getAb18codigo())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			// Força o carregamento do objeto do banco de dados
			loadLazy();
		}
		final StringBuffer umaString = new StringBuffer("");

		// hashCode concatenates the same two values used by equals, so equal objects always hash
		// alike. Nulls become empty text, which lets "1"+"23" and "12"+"3" collide, but only in
		// the hash.
		umaString.append(aa65 == null || aa65.getValorId() == null ? "" : (Object) aa65.getValorId());
		umaString.append(ab18codigo == null ? "" : ab18codigo);

		return umaString.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			// Força o carregamento do objeto do banco de dados
			loadLazy();
		}
		int i = 0;
		final StringBuilder texto = new StringBuilder();
		final Object[] valores = ormGetValores();
		// valores must follow the same order as propriedades; output looks like "nome=x;codigo=y".
		for (final PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) {
				texto.append(";");
			}
			texto.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i = i + 1;
		}
		return texto.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
