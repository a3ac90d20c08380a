package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa45;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa49;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa19Base;
import sam.vo.cas.base.Aa44Base;
import sam.vo.cas.base.Aa45Base;
import sam.vo.cas.base.Aa46Base;
import sam.vo.cas.base.Aa47Base;
import sam.vo.cas.base.Aa49Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab45;
import cadastro.Ab831;
import cadastro.Ab832;
import cadastro.Ab833;
import cadastro.Ab834;
import cadastro.Ab835;
import cadastro.Ab836;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab94;
import cadastro.Ab96;
import cadastro.Ab97;
import cadastro.Ab98;

/**
 * Base entity that declares its relationships to other entities once per instance and exposes the
 * child sets that must be saved in cascade with it.
 */
public abstract class Ab83Base extends EntidadeMultitec {

	private List<Relacionamento> joins;
	/**
	 * These child sets are filled through the addTo methods registered by the cascade joins, and
	 * are read back by ormGetRegistrosCascade.
	 */
	protected Set<Ab831> ab831s;
	protected Set<Ab832> ab832s;
	protected Set<Ab833> ab833s;
	protected Set<Ab834> ab834s;
	protected Set<Ab836> ab836s;
	protected Set<Ab835> ab835s;

	private List<Relacionamento> criaRelacionamentos() {
		// This is only an initial capacity hint. The list grows as needed, so adding or removing
		// joins needs no change here.
		List<Relacionamento> list = new ArrayList<>(37 + 7);
		try {
			Relacionamento r = null;
			
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("aa65ByAb83empresa");
			// The entity instance here serves as a prototype that tells the mapper which type and
			// table the parameter column ab65id-style key belongs to. It is created once when the
			// list is built.
			r.setEntidadeDoParametro(new Aa65()); 
			// The object column is the foreign key held by this entity. The parameter column is
			// the key of the joined entity it is compared with.
			r.setColunaObjeto("ab83empresa");
			r.setColunaParametro("aa65id");
			// getMethod runs on getClass(), the runtime subclass, and finds only public methods.
			// The subclass must expose this setter with a parameter of exactly the Base type.
			// Otherwise NoSuchMethodException is wrapped at the catch below, and every call to
			// ormGetAllRelacionamentos fails.
			r.setMetodo(getClass().getMethod("setAa65ByAb83empresa", Aa65Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa19");
			r.setEntidadeDoParametro(new Aa19()); 
			r.setColunaObjeto("ab83tipologra");
			r.setColunaParametro("aa19id");
			r.setMetodo(getClass().getMethod("setAa19", Aa19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83municipio");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83municipio");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83municipio", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa66ByAb83pais");
			r.setEntidadeDoParametro(new Aa66()); 
			r.setColunaObjeto("ab83pais");
			r.setColunaParametro("aa66id");
			r.setMetodo(getClass().getMethod("setAa66ByAb83pais", Aa66Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa62ByAb83cep");
			r.setEntidadeDoParametro(new Aa62()); 
			r.setColunaObjeto("ab83cep");
			r.setColunaParametro("aa62id");
			r.setMetodo(getClass().getMethod("setAa62ByAb83cep", Aa62Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83nac");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83nac");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83nac", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			// Aa66 is joined three times: through ab83pais, ab83paisorigem and ab83paisnasc. The
			// join name and object column tell the joins apart, so each must stay unique, or one
			// relationship would overwrite or shadow another.
			r.setJoinName("aa66ByAb83paisorigem");
			r.setEntidadeDoParametro(new Aa66()); 
			r.setColunaObjeto("ab83paisorigem");
			r.setColunaParametro("aa66id");
			r.setMetodo(getClass().getMethod("setAa66ByAb83paisorigem", Aa66Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa66ByAb83paisnasc");
			r.setEntidadeDoParametro(new Aa66()); 
			r.setColunaObjeto("ab83paisnasc");
			r.setColunaParametro("aa66id");
			r.setMetodo(getClass().getMethod("setAa66ByAb83paisnasc", Aa66Base.class));
			list.add(r);
			
			r = new Relacionamento();
			// Aa601 is joined five times, through different municipio columns. Each join has its
			// own setter, so the loaded values land in separate fields.
			r.setJoinName("aa601ByAb83munnasc");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83munnasc");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83munnasc", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa46");
			r.setEntidadeDoParametro(new Aa46()); 
			r.setColunaObjeto("ab83gi");
			r.setColunaParametro("aa46id");
			r.setMetodo(getClass().getMethod("setAa46", Aa46Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa49");
			r.setEntidadeDoParametro(new Aa49()); 
			r.setColunaObjeto("ab83rc");
			r.setColunaParametro("aa49id");
			r.setMetodo(getClass().getMethod("setAa49", Aa49Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa47");
			r.setEntidadeDoParametro(new Aa47()); 
			r.setColunaObjeto("ab83ecivil");
			r.setColunaParametro("aa47id");
			r.setMetodo(getClass().getMethod("setAa47", Aa47Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83munlocaltrab");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83munlocaltrab");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83munlocaltrab", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab20");
			r.setEntidadeDoParametro(new Ab20()); 
			r.setColunaObjeto("ab83cc");
			r.setColunaParametro("ab20id");
			r.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa45");
			r.setEntidadeDoParametro(new Aa45()); 
			r.setColunaObjeto("ab83tpadmis");
			r.setColunaParametro("aa45id");
			r.setMetodo(getClass().getMethod("setAa45", Aa45Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab98");
			r.setEntidadeDoParametro(new Ab98()); 
			r.setColunaObjeto("ab83cargo");
			r.setColunaParametro("ab98id");
			r.setMetodo(getClass().getMethod("setAb98", Ab98Base.class));
			list.add(r);
			
			r = new Relacionamento();
			// Ab96 appears five times, each on its own ab83sind column. The setter name must match
			// the join name suffix, or getMethod fails.
			r.setJoinName("ab96ByAb83sindass1");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindass1");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindass1", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindass2");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindass2");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindass2", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindsindical");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindsindical");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindsindical", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindassist");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindassist");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindassist", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindconfed");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindconfed");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindconfed", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab97");
			r.setEntidadeDoParametro(new Ab97()); 
			r.setColunaObjeto("ab83tmpserv");
			r.setColunaParametro("ab97id");
			r.setMetodo(getClass().getMethod("setAb97", Ab97Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab94");
			r.setEntidadeDoParametro(new Ab94()); 
			r.setColunaObjeto("ab83causa");
			r.setColunaParametro("ab94id");
			r.setMetodo(getClass().getMethod("setAb94", Ab94Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab88");
			r.setEntidadeDoParametro(new Ab88()); 
			r.setColunaObjeto("ab83divhe");
			r.setColunaParametro("ab88id");
			r.setMetodo(getClass().getMethod("setAb88", Ab88Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab89");
			r.setEntidadeDoParametro(new Ab89()); 
			r.setColunaObjeto("ab83tabhor");
			r.setColunaParametro("ab89id");
			r.setMetodo(getClass().getMethod("setAb89", Ab89Base.class));
			list.add(r);
			
			r = new Relacionamento();
			// Ab19 is reused for several unrelated columns, always keyed by ab19id. Only the
			// object column and setter differ.
			r.setJoinName("ab19ByAb83vincemp");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83vincemp");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83vincemp", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa44");
			r.setEntidadeDoParametro(new Aa44()); 
			r.setColunaObjeto("ab83categ");
			r.setColunaParametro("aa44id");
			r.setMetodo(getClass().getMethod("setAa44", Aa44Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83oco");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83oco");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83oco", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83cr");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83cr");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83cr", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83tsrais");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83tsrais");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83tsrais", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83admisrais");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83admisrais");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83admisrais", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa62ByAb83ieecep");
			r.setEntidadeDoParametro(new Aa62()); 
			r.setColunaObjeto("ab83ieecep");
			r.setColunaParametro("aa62id");
			r.setMetodo(getClass().getMethod("setAa62ByAb83ieecep", Aa62Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83ieemunicipio");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83ieemunicipio");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83ieemunicipio", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa62ByAb83aiecep");
			r.setEntidadeDoParametro(new Aa62()); 
			r.setColunaObjeto("ab83aiecep");
			r.setColunaParametro("aa62id");
			r.setMetodo(getClass().getMethod("setAa62ByAb83aiecep", Aa62Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83aiemunicipio");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83aiemunicipio");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83aiemunicipio", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab45");
			r.setEntidadeDoParametro(new Ab45()); 
			r.setColunaObjeto("ab83banco");
			r.setColunaParametro("ab45id");
			r.setMetodo(getClass().getMethod("setAb45", Ab45Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83tpcontrato");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83tpcontrato");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83tpcontrato", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa65ByAb83emporigem");
			r.setEntidadeDoParametro(new Aa65()); 
			r.setColunaObjeto("ab83emporigem");
			r.setColunaParametro("aa65id");
			r.setMetodo(getClass().getMethod("setAa65ByAb83emporigem", Aa65Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab831s");
			// Cascade join running the other way. This row's ab83id is matched against the child's
			// ab831trab column, and each loaded child is passed to addToAb831s instead of a
			// setter.
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab831());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab831trab");
			// The parameter type is taken from the runtime class of the entity just set, not from
			// a Base type. addToAb831s must therefore accept exactly Ab831, and swapping the
			// entity instance here changes which overload is looked up.
			r.setMetodo(getClass().getMethod("addToAb831s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab832s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab832());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab832trab");
			r.setMetodo(getClass().getMethod("addToAb832s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab833s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab833());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab833trab");
			r.setMetodo(getClass().getMethod("addToAb833s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab834s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab834());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab834trab");
			r.setMetodo(getClass().getMethod("addToAb834s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab836s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab836());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab836trab");
			r.setMetodo(getClass().getMethod("addToAb836s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab835s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab835());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab835trab");
			r.setMetodo(getClass().getMethod("addToAb835s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
		} catch (Exception e) {
			// Any reflection failure, such as a renamed or non-public setter, surfaces here as an
			// unchecked exception carrying the original cause.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// The cached list is shared by every caller of ormGetAllRelacionamentos on this instance.
		// Wrapping it keeps one caller from adding or removing joins seen by the others.
		return Collections.unmodifiableList(list);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built lazily and cached per instance. There is no synchronization, so two threads
		// hitting a fresh instance may each build a list. That is harmless, since both lists are
		// equivalent. If building throws, joins stays null and the next call tries again.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> list = new ArrayList<Collection>();
		
		// A set still holding the EmptySet placeholder is left out, so its children are not
		// cascaded. A null field is not an instance of EmptySet, so a null set passes this test
		// and is added to the list as null.
		if(!( ab831s instanceof EmptySet ))
			list.add(ab831s);
		
		if(!( ab832s instanceof EmptySet ))
			list.add(ab832s);
		
		if(!( ab833s instanceof EmptySet ))
			list.add(ab833s);
		
		if(!( ab834s instanceof EmptySet ))
			list.add(ab834s);
		
		if(!( ab836s instanceof EmptySet ))
			list.add(ab836s);
		
		if(!( ab835s instanceof EmptySet ))
			list.add(ab835s);
		
		// The order follows the field declarations, with ab836s before ab835s. This is the same
		// order as the cascade joins in criaRelacionamentos. Keep the two in step if either is
		// reordered.
		return list;
	}

}
